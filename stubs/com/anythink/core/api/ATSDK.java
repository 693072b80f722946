/* Stand-in for the TopOn/AnyThink ad SDK (not served): it loads no ad and reports "no fill". */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }

    /** Runs an ad's "no fill" callback on the main thread, as the SDK reports a failed load. */
    public static void noFill(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
