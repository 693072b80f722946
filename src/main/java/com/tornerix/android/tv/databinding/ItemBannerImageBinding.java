/*
 * Wraps the root FrameLayout of a banner item and returns it from getRoot; there is no inflate or
 * bind, so the caller constructs it directly.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBannerImageBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    public ItemBannerImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
