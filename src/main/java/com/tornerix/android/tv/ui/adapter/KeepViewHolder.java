/*
 * Holds one favourite row's AdapterVodBinding, the same binding type HistoryViewHolder uses, with
 * its root as the row view.
 */
package com.tornerix.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.AdapterVodBinding;

public class KeepViewHolder extends RecyclerView.ViewHolder {

    public final AdapterVodBinding binding;

    public KeepViewHolder(AdapterVodBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
