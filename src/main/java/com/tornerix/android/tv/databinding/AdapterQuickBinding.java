/*
 * Holds a quick-result row's views: name, remark and site text views under a LinearLayout root,
 * each final and set once.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for adapter_quick: the views its screen code looks up.
 */
public final class AdapterQuickBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView name;
    @NonNull public final TextView remark;
    @NonNull public final TextView site;

    /**
     * All three inner views are TextView, so only position ties each argument to its field, and
     * any swap still compiles.
     */
    public AdapterQuickBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView remark, @NonNull TextView site) {
        this.rootView = rootView;
        this.name = name;
        this.remark = remark;
        this.site = site;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
