// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.base.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** onStart on the calling thread, onBackground on a pool thread, then onEnd on the main thread. */
    public abstract static class ThreadPoolRunnable {
        public void onStart() {
        }

        public abstract void onBackground();

        public void onEnd() {
        }
    }

    public static void executeEx(ThreadPoolRunnable runnable) {
        runnable.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            try {
                runnable.onBackground();
            } finally {
                main.post(runnable::onEnd);
            }
        });
    }
}
