/*
 * Binds an inflated status overlay: a RelativeLayout root with clock, duration, netspeed, size and
 * title text views, a progress bar and a title row. bind checks the seven children in declaration
 * order, storing each id before its lookup, and stops at the first absent one. Every id comes from
 * the app's own resources except title's.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolin.jianying.R;

public final class ViewWidgetDisplayBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;

    @NonNull public final TextView clock;

    @NonNull public final TextView duration;

    @NonNull public final TextView netspeed;

    @NonNull public final ProgressBar progress;

    @NonNull public final TextView size;

    @NonNull public final TextView title;

    @NonNull public final LinearLayout titleLayout;

    public ViewWidgetDisplayBinding(@NonNull RelativeLayout rootView, @NonNull TextView clock,
                                     @NonNull TextView duration, @NonNull TextView netspeed, @NonNull ProgressBar progress,
                                     @NonNull TextView size, @NonNull TextView title, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.clock = clock;
        this.duration = duration;
        this.netspeed = netspeed;
        this.progress = progress;
        this.size = size;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Performs no inflation; rootView must already contain every child, and all fields of the
     * result are non-null because each lookup is checked before construction.
     */
    @NonNull
    public static ViewWidgetDisplayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup is what lets the error below name the exact missing
            // child.
            id = R.id.clock;
            TextView clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.netspeed;
            TextView netspeed = ViewBindings.findChildViewById(rootView, id);
            if (netspeed == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // The title id comes from the p2p library's resources
            id = com.p2p.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root cast happens only after all seven children are found, so a wrong root type
            // surfaces as ClassCastException, not as the missing-view error.
            return new ViewWidgetDisplayBinding((RelativeLayout) rootView, clock, duration, netspeed,
                    progress, size, title, titleLayout);
        }
        // Example: with clock and duration found but netspeed absent, id is left at R.id.netspeed,
        // so the message carries the netspeed resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
