/*
 * Wraps a row whose root is a LinearLayout. The constructor accepts that root plus an ImageView
 * and a MaterialButton, stores only the root as a final field, and getRoot returns it.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class AdapterConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public AdapterConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
            @NonNull MaterialButton open) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
