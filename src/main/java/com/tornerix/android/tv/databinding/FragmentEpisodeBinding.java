/*
 * Holds two RecyclerView references, the root and episodeList; there is no inflate or bind, so the
 * caller supplies both and decides whether they are the same view.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentEpisodeBinding implements ViewBinding {
    @NonNull public final RecyclerView rootView;

    @NonNull public final RecyclerView episodeList;

    public FragmentEpisodeBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView episodeList) {
        this.rootView = rootView;
        this.episodeList = episodeList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
