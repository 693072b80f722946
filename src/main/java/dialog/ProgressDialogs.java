/*
 * Tracks one static spinner dialog. show dismisses any earlier one first, so only one is tracked
 * at a time. dismiss clears the reference even when nothing is showing.
 */
package dialog;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * One modal spinner at a time.
 */
public class ProgressDialogs {

    private static AlertDialog dialog;

    public static void show(Activity activity) {
        dismiss();
        dialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
