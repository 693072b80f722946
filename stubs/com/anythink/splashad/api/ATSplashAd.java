/* Stand-in for the TopOn/AnyThink ad SDK (not served): it loads no ad and reports "no fill". */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.listener = listener;
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    /**
     * Unlike the real SDK, this stub requests no ad; listeners only hear onNoAdError 4001.
     */
    public void loadAd() {
        ATSDK.noFill(() -> {
            if (listener != null) listener.onNoAdError(new AdError("4001", "no fill"));
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
