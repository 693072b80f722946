/*
 * Holds a LinearLayout root and a Material Slider named bufferSlider as final fields. The
 * constructor assigns both, and getRoot returns the LinearLayout typed as View.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

public final class DialogBufferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Slider bufferSlider;

    public DialogBufferBinding(@NonNull LinearLayout rootView,
            @NonNull Slider bufferSlider) {
        this.rootView = rootView;
        this.bufferSlider = bufferSlider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
