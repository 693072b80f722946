/*
 * Shows watch-history entries as fixed-size poster cards and switches them between a normal view
 * and an edit view. The owner fills the public items list and sets itemWidth and itemHeight before
 * the first holder is built, because those sizes are applied only when a holder is created. Taps
 * and long presses go to the callback. setEditMode flips the shared flag and rebinds every row, so
 * each card swaps its remark for its delete marker.
 */
package com.tornerix.android.tv.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.databinding.AdapterVodBinding;
import com.zenrolin.jianying.R;
import com.tornerix.android.tv.ui.adapter.HistoryCallback;
import com.tornerix.android.tv.ui.adapter.HistoryViewHolder;
import util.ResUtil;
import util.ViewUtil;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    public final HistoryCallback listener;
    public final ArrayList<History> items;
    /**
     * Read only in onCreateViewHolder, so a later change affects only cards created after it.
     */
    public int itemWidth;
    public int itemHeight;
    public boolean editMode;

    public HistoryAdapter(HistoryCallback listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinding the whole range makes onBindViewHolder reapply the remark and delete
        // visibility to each row without any change to the data.
        notifyItemRangeChanged(0, items.size());
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryViewHolder holder = new HistoryViewHolder(AdapterVodBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        holder.binding.getRoot().getLayoutParams().width = itemWidth;
        holder.binding.getRoot().getLayoutParams().height = itemHeight;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        History item = items.get(position);
        holder.binding.name.setText(item.getVodName());
        holder.binding.site.setText(item.getSiteName());
        holder.binding.site.setVisibility(item.getSiteVisible());
        // The remark and delete views swap: in edit mode the remark is hidden and the delete
        // marker shown, and outside it the reverse.
        holder.binding.remark.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.binding.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.binding.remark.setText(ResUtil.getString(R.string.vod_last, item.getVodRemarks()));
        ViewUtil.loadImage(item.getVodName(), item.getVodPic(), holder.binding.image);
        // The callback's return value decides whether the long press is consumed.
        holder.binding.getRoot().setOnLongClickListener(v -> listener.onLongClick());
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
