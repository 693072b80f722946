/*
 * The root and siteList are both CustomRecyclerViews, assigned once in the constructor without
 * checking whether they are one object. getRoot returns the root typed as View.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

public final class DialogSiteBinding implements ViewBinding {
    @NonNull
    public final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView siteList;

    public DialogSiteBinding(@NonNull CustomRecyclerView rootView,
            @NonNull CustomRecyclerView siteList) {
        this.rootView = rootView;
        this.siteList = siteList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
