/*
 * Both fields are RecyclerViews, the root and keyList. The constructor stores them without
 * checking whether they are one instance, and getRoot returns the root as a View.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogFilterBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView keyList;

    public DialogFilterBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView keyList) {
        this.rootView = rootView;
        this.keyList = keyList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
