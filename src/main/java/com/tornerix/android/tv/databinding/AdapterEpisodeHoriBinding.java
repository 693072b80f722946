/*
 * Keeps a TextView root and a TextView label as final fields. The constructor just assigns them,
 * and getRoot returns the root as a View.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterEpisodeHoriBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView label;

    public AdapterEpisodeHoriBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
