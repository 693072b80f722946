/*
 * Holds one search-record row's AdapterCollectRecordBinding, with the binding's root as the row
 * view.
 */
package com.tornerix.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.AdapterCollectRecordBinding;

public class RecordViewHolder extends RecyclerView.ViewHolder {

    public final AdapterCollectRecordBinding binding;

    public RecordViewHolder(RecordAdapter adapter, AdapterCollectRecordBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
