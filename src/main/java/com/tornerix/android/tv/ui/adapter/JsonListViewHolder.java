/*
 * Holds one config-list row's AdapterJsonListBinding; the binding's root LinearLayout becomes the
 * row view handed to RecyclerView.
 */
package com.tornerix.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.AdapterJsonListBinding;

public class JsonListViewHolder extends RecyclerView.ViewHolder {

    public final AdapterJsonListBinding binding;

    public JsonListViewHolder(AdapterJsonListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
