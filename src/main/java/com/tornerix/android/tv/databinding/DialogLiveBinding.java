/*
 * The root and groupList are both CustomRecyclerViews, stored once by the constructor without
 * checking whether they are the same view. getRoot returns the root typed as View.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

public final class DialogLiveBinding implements ViewBinding {
    @NonNull
    public final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView groupList;

    public DialogLiveBinding(@NonNull CustomRecyclerView rootView,
            @NonNull CustomRecyclerView groupList) {
        this.rootView = rootView;
        this.groupList = groupList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
