/*
 * Binds an inflated adapter_vod_rect layout: a RelativeLayout root with one ShapeableImageView and
 * four TextViews. inflate builds the view tree unattached and searches for image, name, remark,
 * site and year in that order. Only a complete set produces a binding. The first absent id stops
 * the chain and becomes the subject of the thrown NullPointerException.
 */
package com.tornerix.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrolin.jianying.R;

public final class AdapterVodRectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView site;

    @NonNull
    public final TextView year;

    public AdapterVodRectBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull TextView remark,
            @NonNull TextView site, @NonNull TextView year) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.remark = remark;
        this.site = site;
        this.year = year;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterVodRectBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false, so the caller must add the returned root to a parent itself, and
        // parent only informs the layout parameters.
        View root = inflater.inflate(R.layout.adapter_vod_rect, parent, false);
        int id;
        missingId:
        {
            // The image id comes from com.p2p.R, unlike the following ids, which come from the R
            // class imported above.
            id = com.p2p.R.id.image;
            // Each lookup records its id in id first, so a null result leaves the id to report
            // when control falls out of the block.
            ShapeableImageView image = ViewBindings.findChildViewById(root, id);
            if (image != null) {
                id = R.id.name;
                TextView name = ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    id = R.id.remark;
                    TextView remark = ViewBindings.findChildViewById(root, id);
                    if (remark != null) {
                        id = R.id.site;
                        TextView site = ViewBindings.findChildViewById(root, id);
                        if (site != null) {
                            id = R.id.year;
                            TextView year = ViewBindings.findChildViewById(root, id);
                            if (year != null) {
                                // The root is cast to RelativeLayout. A layout whose top element
                                // has another type fails here with ClassCastException.
                                return new AdapterVodRectBinding((RelativeLayout) root, image, name,
                                        remark, site, year);
                            }
                        }
                    }
                }
            }
            // This runs only when one of the five lookups returned null.
            break missingId;
        }
        // Example: with image, name, remark and site present but year absent, id equals R.id.year,
        // so the exception names that resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
