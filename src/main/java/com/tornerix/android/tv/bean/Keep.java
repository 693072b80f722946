/*
 * Holds a favourite's name, poster and site name behind getters; no code in this class sets them.
 */
package com.tornerix.android.tv.bean;

/**
 * A favourite title.
 */
public class Keep {

    private String vodName;
    private String vodPic;
    private String siteName;

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getSiteName() {
        return siteName;
    }
}
