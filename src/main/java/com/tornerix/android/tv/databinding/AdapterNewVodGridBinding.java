/*
 * Holds a poster grid cell's views: a ShapeableImageView image plus name and site text views under
 * a LinearLayout root, all final and set once by the constructor.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for adapter_new_vod_grid: the views its screen code looks up.
 */
public final class AdapterNewVodGridBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ShapeableImageView image;
    @NonNull public final TextView name;
    @NonNull public final TextView site;

    /**
     * name and site are both TextView, so the compiler cannot catch them being passed in swapped
     * order.
     */
    public AdapterNewVodGridBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull TextView site) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.site = site;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
