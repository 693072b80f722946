/*
 * Binds an inflated adapter_vod layout: a RelativeLayout root holding two ShapeableImageViews and
 * three TextViews. inflate creates the layout unattached and looks up each child by id in a fixed
 * order. It builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find, so later lookups are never
 * tried.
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

public final class AdapterVodBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView delete;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView site;

    public AdapterVodBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView delete,
            @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull TextView remark,
            @NonNull TextView site) {
        this.rootView = rootView;
        this.delete = delete;
        this.image = image;
        this.name = name;
        this.remark = remark;
        this.site = site;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterVodBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root to a parent itself.
        View root = inflater.inflate(R.layout.adapter_vod, parent, false);
        int id;
        missingId:
        {
            // id is set before each lookup, so when one lookup returns null it still holds that
            // missing id at the moment control leaves the block.
            id = R.id.delete;
            ShapeableImageView delete = ViewBindings.findChildViewById(root, id);
            if (delete != null) {
                // This id is read from com.p2p.R, while the other lookups use the R class imported
                // here.
                id = com.p2p.R.id.image;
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
                                // The cast assumes the layout's root element is a RelativeLayout.
                                // Any other root type throws ClassCastException here instead of
                                // the missing-view error.
                                return new AdapterVodBinding((RelativeLayout) root, delete, image,
                                        name, remark, site);
                            }
                        }
                    }
                }
            }
            // This is reached only after some lookup returned null, and the break moves control to
            // the error path below.
            break missingId;
        }
        // Example: if delete and image are found but name is not, id still equals R.id.name here,
        // and the message carries that id's full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
