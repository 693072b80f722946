/*
 * Thin wrappers over android.util.Log at info and warning level.
 */
package com.zenrolin.mycommon.util;

import android.util.Log;

public class Ll {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
