/*
 * Holds one history row's AdapterVodBinding so its views are reached without findViewById; the
 * binding's root is the row view.
 */
package com.tornerix.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.AdapterVodBinding;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final AdapterVodBinding binding;

    public HistoryViewHolder(AdapterVodBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
