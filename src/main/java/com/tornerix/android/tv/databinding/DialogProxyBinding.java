/*
 * Keeps a LinearLayout root and a Material TextInputEditText named hostInput as final fields. The
 * constructor only assigns them, and getRoot returns the LinearLayout typed as View.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogProxyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputEditText hostInput;

    public DialogProxyBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText hostInput) {
        this.rootView = rootView;
        this.hostInput = hostInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
