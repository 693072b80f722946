/*
 * Wraps an AlertDialog whose positive and negative buttons call onDialogSure and onDialogCancel on
 * the given listener; create builds it and show displays it.
 */
package com.evletor.sdk.util;

import android.app.AlertDialog;
import android.content.Context;

/** A confirm dialog: 确定 and 取消 tell the listener. */
public class OptionsDialog {
    private final AlertDialog dialog;

    private OptionsDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static OptionsDialog create(Context context, String title, String message, boolean cancelable,
                                       boolean outsideCancel, PopupDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", (d, w) -> listener.onDialogSure())
                .setNegativeButton("取消", (d, w) -> listener.onDialogCancel())
                .setCancelable(cancelable).create();
        // This is set on the built dialog, not the builder, so touches outside close it only when
        // outsideCancel is true, separately from the back-key setting.
        dialog.setCanceledOnTouchOutside(outsideCancel);
        return new OptionsDialog(dialog);
    }

    public void show() {
        dialog.show();
    }
}
