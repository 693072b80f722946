// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class SysAlertDialog {
    private static ProgressDialog loading;

    public static void showLoadingDialog(Context context, int messageId) {
        cancelLoadingDialog();
        loading = ProgressDialog.show(context, null, context.getString(messageId), true, false);
    }

    public static void cancelLoadingDialog() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }
}
