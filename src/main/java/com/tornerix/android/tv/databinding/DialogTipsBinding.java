/*
 * Holds the root LinearLayout and tipText TextView of a tips dialog; it has no inflate or bind
 * method, so callers must build it with both views already found.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTipsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TextView tipText;

    public DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
