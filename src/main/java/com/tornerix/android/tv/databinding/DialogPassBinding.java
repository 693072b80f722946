/*
 * Holds a FrameLayout root and a Material TextInputEditText named passInput as final fields. The
 * constructor only assigns them, and getRoot returns the FrameLayout typed as View.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogPassBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextInputEditText passInput;

    public DialogPassBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputEditText passInput) {
        this.rootView = rootView;
        this.passInput = passInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
