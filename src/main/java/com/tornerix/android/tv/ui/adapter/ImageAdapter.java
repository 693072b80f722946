/*
 * Builds banner image holders by inflating the banner layout and wrapping its root and image view
 * in a binding that a VodHomeImageHolder carries.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.databinding.ItemBannerImageBinding;
import com.tornerix.android.tv.ui.holder.VodHomeImageHolder;
import com.zenrolin.jianying.R;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the view itself; the root
        // is cast to FrameLayout, so the layout's root has to be one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        FrameLayout root = (FrameLayout) view;
        ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_banner);
        // A layout without the iv_banner child fails here, and the message carries the resource
        // name of that id.
        if (ivBanner == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_banner));
            throw new NullPointerException(message);
        }
        return new VodHomeImageHolder(new ItemBannerImageBinding(root, ivBanner));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VodHomeImageHolder imageHolder = (VodHomeImageHolder) holder;
        // Binding is not supported; always fails
        throw null;
    }

    @Override
    public int getItemCount() {
        // No item source; always fails
        throw null;
    }
}
