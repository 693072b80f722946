/*
 * Shows the named choices in a Result's url list as text labels, one row per value, and marks as
 * activated the row at the url's current position. Until the owner replaces result and refreshes
 * the list, the empty Result from the constructor supplies the row count. Tapping a label sends
 * its position to the callback.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.databinding.AdapterQualityBinding;
import com.zenrolin.jianying.R;
import com.tornerix.android.tv.ui.adapter.QualityCallback;
import com.tornerix.android.tv.ui.adapter.QualityViewHolder;

public class QualityAdapter extends RecyclerView.Adapter {

    public final QualityCallback listener;
    public Result result;
    public int width;

    public QualityAdapter(QualityCallback listener) {
        this.listener = listener;
        this.result = Result.empty();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quality, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView quality = (TextView) view;
        // The layout root is itself the label, so one TextView serves as both the root and the
        // label in the binding.
        AdapterQualityBinding binding = new AdapterQualityBinding(quality, quality);
        return new QualityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QualityViewHolder qualityViewHolder = (QualityViewHolder) holder;
        qualityViewHolder.binding.label.setText(result.getUrl().getName(position));
        qualityViewHolder.binding.label.setOnClickListener(v -> listener.onItemClick(position));
        // Only the row whose index equals getPosition is activated, and every other rebind clears
        // the flag.
        qualityViewHolder.binding.label.setActivated(result.getUrl().getPosition() == position);
    }

    @Override
    public int getItemCount() {
        return result.getUrl().getValues().size();
    }

}
