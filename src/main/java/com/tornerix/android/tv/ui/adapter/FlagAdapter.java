/*
 * Lists flags as TextView labels and passes clicks to FlagListener.onFlagSelected, which does not
 * itself move the mark; setActivated moves it and redraws every row.
 */
package com.tornerix.android.tv.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Flag;
import com.zenrolin.jianying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The flags (play sources) of a title; the activated one is marked.
 */
public class FlagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FlagListener listener;
    public final List<Flag> items = new ArrayList<>();

    public FlagAdapter(FlagListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addAll(List<Flag> flags) {
        items.addAll(flags);
        notifyDataSetChanged();
    }

    public void setActivated(Flag flag) {
        // Compares by reference, so only the passed instance is marked; a flag that is not in
        // items leaves every item unmarked.
        for (Flag item : items) item.setActivated(item == flag);
        notifyItemRangeChanged(0, items.size());
    }

    public int getPosition() {
        // Returns 0 both when the first flag is active and when none is, which includes an empty
        // list.
        for (int i = 0; i < items.size(); i++) if (items.get(i).isActivated()) return i;
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flag, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Flag item = items.get(position);
        // Assumes the root view of adapter_flag is a TextView.
        TextView label = (TextView) holder.itemView;
        label.setText(item.getFlag());
        label.setActivated(item.isActivated());
        label.setOnClickListener(v -> listener.onFlagSelected(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
