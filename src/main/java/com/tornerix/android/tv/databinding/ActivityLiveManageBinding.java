/*
 * Holds the live-manage screen's views: the root LinearLayout, an add text view, a list
 * RecyclerView and a vodUrl text view, each final and set once.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_live_manage: the views its screen code looks up.
 */
public final class ActivityLiveManageBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView add;
    @NonNull public final RecyclerView listRecycler;
    @NonNull public final TextView vodUrl;

    /**
     * add and vodUrl are both TextView, so swapping those two arguments compiles yet ties each
     * field to the other's view.
     */
    public ActivityLiveManageBinding(@NonNull LinearLayout rootView, @NonNull TextView add, @NonNull RecyclerView listRecycler, @NonNull TextView vodUrl) {
        this.rootView = rootView;
        this.add = add;
        this.listRecycler = listRecycler;
        this.vodUrl = vodUrl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
