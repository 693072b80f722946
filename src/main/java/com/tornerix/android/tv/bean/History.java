/*
 * Holds a watch-history record's title, poster, remarks and site name, read only through getters.
 */
package com.tornerix.android.tv.bean;

import android.text.TextUtils;
import android.view.View;

/**
 * A watch-history record.
 */
public class History {

    private String vodName;
    private String vodPic;
    private String vodRemarks;
    private String siteName;

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public String getSiteName() {
        return siteName;
    }

    /**
     * A null or empty site name gives GONE, so a view bound to it hides the site label.
     */
    public int getSiteVisible() {
        return TextUtils.isEmpty(siteName) ? View.GONE : View.VISIBLE;
    }
}
