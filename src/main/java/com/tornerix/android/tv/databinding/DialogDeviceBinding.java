/*
 * Binds an inflated dialog_device layout: a LinearLayout root, one RecyclerView and two
 * ImageViews. inflate looks up the recycler, refresh and scan ids in that order and returns a
 * binding only when all three exist. Otherwise it throws naming the first one missing.
 */
package com.tornerix.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolin.jianying.R;

public final class DialogDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This field is filled from the constructor parameter recycler, which inflate finds under
     * R.id.recycler, so the field name and the layout id differ.
     */
    @NonNull
    public final RecyclerView devices;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final ImageView scan;

    public DialogDeviceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
            @NonNull ImageView refresh, @NonNull ImageView scan) {
        this.rootView = rootView;
        this.devices = recycler;
        this.refresh = refresh;
        this.scan = scan;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout is inflated unattached, so the caller must add the returned root to a parent.
        View root = inflater.inflate(R.layout.dialog_device, parent, false);
        int id;
        missingId:
        {
            // id is updated before every lookup, so on a null result it identifies the view that
            // could not be found.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(root, id);
            if (recycler != null) {
                id = R.id.refresh;
                ImageView refresh = ViewBindings.findChildViewById(root, id);
                if (refresh != null) {
                    id = R.id.scan;
                    ImageView scan = ViewBindings.findChildViewById(root, id);
                    if (scan != null) {
                        // This succeeds only if the layout's root element is a LinearLayout; any
                        // other type makes the cast throw ClassCastException.
                        return new DialogDeviceBinding((LinearLayout) root, recycler, refresh, scan);
                    }
                }
            }
            break missingId;
        }
        // Example: if the recycler and refresh views exist but scan does not, id equals R.id.scan,
        // and its resource name ends up in the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
