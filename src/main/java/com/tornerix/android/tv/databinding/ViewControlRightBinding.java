/*
 * Binds an already inflated control strip: bind looks up the back, lock and rotate image views
 * under the given root and wraps them with the root LinearLayout. Lookups run in that fixed order,
 * and the first missing id aborts with a NullPointerException that names it.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolin.jianying.R;

public final class ViewControlRightBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final ImageView back;

    @NonNull public final ImageView lock;

    @NonNull public final ImageView rotate;

    public ViewControlRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
                                    @NonNull ImageView lock, @NonNull ImageView rotate) {
        this.rootView = rootView;
        this.back = back;
        this.lock = lock;
        this.rotate = rotate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewControlRightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }
            // The cast runs only after back and lock were found, so a root that is not a
            // LinearLayout throws ClassCastException here, and only when those two children exist.
            LinearLayout layout = (LinearLayout) rootView;
            id = R.id.rotate;
            ImageView rotate = ViewBindings.findChildViewById(rootView, id);
            if (rotate == null) {
                break missingId;
            }

            return new ViewControlRightBinding(layout, back, lock, rotate);
        }
        // id holds the lookup that failed; for example, with back and lock present but rotate
        // absent it is R.id.rotate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
