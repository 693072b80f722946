/*
 * Holds one live-source row's views: boot and pass icons and a MaterialButton label under a
 * LinearLayout root, each final and set once.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for adapter_live: the views its screen code looks up.
 */
public final class AdapterLiveBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView boot;
    @NonNull public final ImageView pass;
    @NonNull public final MaterialButton text;

    /**
     * boot and pass are both ImageView, so swapping them compiles but swaps which icon each field
     * controls.
     */
    public AdapterLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView boot, @NonNull ImageView pass, @NonNull MaterialButton text) {
        this.rootView = rootView;
        this.boot = boot;
        this.pass = pass;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
