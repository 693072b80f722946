/*
 * Binds the dialog_subtitle layout: inflate builds the view tree, looks up its one required child,
 * the slider, and wraps the root LinearLayout and slider in a holder with final fields, failing at
 * once if the slider is absent.
 */
package com.tornerix.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.zenrolin.jianying.R;

public final class DialogSubtitleBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final Slider slider;

    public DialogSubtitleBinding(@NonNull LinearLayout rootView, @NonNull Slider slider) {
        this.rootView = rootView;
        this.slider = slider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root that depend on a container are not
        // applied during inflation.
        View rootView = inflater.inflate(R.layout.dialog_subtitle, null, false);
        int id;
        missingId: {
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            return new DialogSubtitleBinding((LinearLayout) rootView, slider);
        }
        // Reached only when the lookup broke out; id still holds the id that failed, so the
        // message names it in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
