/* Stand-in for the TopOn/AnyThink ad SDK (not served): it loads no ad and reports "no fill". */
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import java.util.Map;

public class ATNative {
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void setLocalExtra(Map<String, Object> extras) {
    }

    /**
     * Here every request fails with no fill, while the SDK requests a native ad from its networks.
     */
    public void makeAdRequest() {
        ATSDK.noFill(() -> {
            if (listener != null) listener.onNativeAdLoadFail(new AdError("4001", "no fill"));
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false);
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
