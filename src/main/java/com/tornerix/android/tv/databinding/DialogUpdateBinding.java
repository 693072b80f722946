/*
 * Holds the root LinearLayout and message TextView of an update dialog; both are final and set
 * once by the public constructor, and the caller supplies them because no inflate or bind exists.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TextView message;

    public DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
