/*
 * A RecyclerView holder that keeps a banner image item's binding, whose root becomes the holder's
 * item view.
 */
package com.tornerix.android.tv.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.ItemBannerImageBinding;

public class VodHomeImageHolder extends RecyclerView.ViewHolder {

    public final ItemBannerImageBinding binding;

    public VodHomeImageHolder(ItemBannerImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
