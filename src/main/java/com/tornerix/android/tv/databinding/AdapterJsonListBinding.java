/*
 * Holds one config-list row's views: a delete icon, two inner LinearLayouts (llClick and
 * llRecommend) and a text view, all inside a LinearLayout root that getRoot returns.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for adapter_json_list: the views its screen code looks up.
 */
public final class AdapterJsonListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView ivDelete;
    @NonNull public final LinearLayout llClick;
    @NonNull public final LinearLayout llRecommend;
    @NonNull public final TextView text;

    /**
     * rootView, llClick and llRecommend share the LinearLayout type, so the compiler checks their
     * order only by position.
     */
    public AdapterJsonListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull LinearLayout llClick, @NonNull LinearLayout llRecommend, @NonNull TextView text) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.llClick = llClick;
        this.llRecommend = llRecommend;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
