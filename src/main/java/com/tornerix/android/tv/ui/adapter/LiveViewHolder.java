/*
 * Holds one live-source row's AdapterLiveBinding, giving access to its boot and pass icons and its
 * label, with the root as the row view.
 */
package com.tornerix.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.AdapterLiveBinding;

public class LiveViewHolder extends RecyclerView.ViewHolder {

    public final AdapterLiveBinding binding;

    public LiveViewHolder(AdapterLiveBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
