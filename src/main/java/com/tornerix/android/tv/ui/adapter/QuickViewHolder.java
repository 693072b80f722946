/*
 * Holds one quick-result row's AdapterQuickBinding, with its name, remark and site text views; its
 * root serves as the row view.
 */
package com.tornerix.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.AdapterQuickBinding;

public class QuickViewHolder extends RecyclerView.ViewHolder {

    public final AdapterQuickBinding binding;

    public QuickViewHolder(AdapterQuickBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
