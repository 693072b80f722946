// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): it loads no ad and reports
// "no ad" through the callbacks the project handles.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Initialising needs no network here; ads are then asked for through getAdManager. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
