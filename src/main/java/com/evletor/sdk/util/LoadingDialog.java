package com.evletor.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/** One modal spinner at a time, shown over the last screen that asked for it. */
public class LoadingDialog {
    private static Dialog dialog;
    private static WeakReference<Context> last;

    public static void showLoading(Context context) {
        show(context, null, false, false);
    }

    public static void showWaitDialog(String msg, boolean cancelable, boolean outsideCancel) {
        show(last == null ? null : last.get(), msg, cancelable, outsideCancel);
    }

    private static void show(Context context, String msg, boolean cancelable, boolean outsideCancel) {
        cancelLoading();
        if (context == null || (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) return;
        last = new WeakReference<>(context);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        box.addView(new ProgressBar(context));
        if (msg != null) {
            TextView tv = new TextView(context);
            tv.setText(msg);
            box.addView(tv);
        }
        dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancel);
        dialog.show();
    }

    public static void cancelLoading() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its screen
            }
        }
        dialog = null;
    }
}
