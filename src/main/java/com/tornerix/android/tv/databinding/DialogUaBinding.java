/*
 * Pairs the root LinearLayout of a dialog with its uaInput text field; there is no factory here,
 * so whoever creates it passes both views already looked up and non-null.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogUaBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TextInputEditText uaInput;

    public DialogUaBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText uaInput) {
        this.rootView = rootView;
        this.uaInput = uaInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
