/*
 * Callback pair that OptionsDialog calls from its confirm and cancel buttons.
 */
package com.evletor.sdk.util;

public interface PopupDialogListener {
    void onDialogSure();

    void onDialogCancel();
}
