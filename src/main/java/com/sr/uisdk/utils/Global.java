/*
 * Builds the layout parameters shared by the recorder's floating windows.
 */
package com.sr.uisdk.utils;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

public class Global {
    /** A window over other apps (needs the overlay permission), wrapping its content. */
    public static WindowManager.LayoutParams createWindowParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Android 8.0 (API 26) and later refuse TYPE_PHONE for app overlays, so
        // TYPE_APPLICATION_OVERLAY is used there, and older versions take TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // The window is not focusable, so keys and input still go to the app beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
