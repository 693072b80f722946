/*
 * Holds the root LinearLayout of one layout and a TextView named empty as final fields. The
 * constructor only assigns them, and getRoot hands back that same root as a plain View.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView empty;

    public ActivityFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView empty) {
        this.rootView = rootView;
        this.empty = empty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
