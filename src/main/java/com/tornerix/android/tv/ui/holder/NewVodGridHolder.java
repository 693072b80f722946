/*
 * A RecyclerView holder that keeps a grid item's view binding, whose root is the item view, and
 * the click listener given with it, so code that fills the item reaches both.
 */
package com.tornerix.android.tv.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.AdapterNewVodGridBinding;
import com.tornerix.android.tv.ui.adapter.VideoClickListener;

public class NewVodGridHolder extends RecyclerView.ViewHolder {

    public final AdapterNewVodGridBinding binding;
    public final VideoClickListener listener;

    public NewVodGridHolder(AdapterNewVodGridBinding binding, VideoClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
