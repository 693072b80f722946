/*
 * Wraps the root LinearLayout of a settings ad item; getRoot returns that root, and the only way
 * to obtain an instance is the public constructor, since no inflate or bind method is provided.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemSettingAdBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    public ItemSettingAdBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView adParent,
            @NonNull ImageView ivAdThumb, @NonNull TextView tvAdTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
