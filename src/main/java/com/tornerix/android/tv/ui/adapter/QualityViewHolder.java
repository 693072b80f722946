/*
 * Holds one quality row's AdapterQualityBinding and hands its root view to RecyclerView as the
 * row's item view.
 */
package com.tornerix.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.databinding.AdapterQualityBinding;

public class QualityViewHolder extends RecyclerView.ViewHolder {

    public final AdapterQualityBinding binding;

    public QualityViewHolder(AdapterQualityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
