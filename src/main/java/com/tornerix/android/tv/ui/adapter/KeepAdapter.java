/*
 * Shows saved favourites as fixed-size poster cards, with the site name always visible and a
 * delete marker shown only in edit mode. The owner fills items and sets itemWidth and itemHeight
 * before holders are built. Taps pass the item to the callback, and long presses call it with no
 * argument and use its result.
 */
package com.tornerix.android.tv.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.databinding.AdapterVodBinding;
import com.tornerix.android.tv.ui.adapter.KeepCallback;
import com.tornerix.android.tv.ui.adapter.KeepViewHolder;
import util.ViewUtil;

import java.util.ArrayList;

public class KeepAdapter extends RecyclerView.Adapter<KeepViewHolder> {

    public final KeepCallback listener;
    public final ArrayList<Keep> items;
    public int itemWidth;
    public int itemHeight;
    public boolean editMode;

    public KeepAdapter(KeepCallback listener) {
        this.listener = listener;
        this.items =new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so each card reapplies the delete visibility for the new mode.
        notifyItemRangeChanged(0, items.size());
    }

    @NonNull
    @Override
    public KeepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        KeepViewHolder holder = new KeepViewHolder(AdapterVodBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        // The size goes onto the layout params, so it takes effect only for holders created after
        // itemWidth and itemHeight are set.
        holder.binding.getRoot().getLayoutParams().width = itemWidth;
        holder.binding.getRoot().getLayoutParams().height = itemHeight;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull KeepViewHolder holder, int position) {
        Keep item = items.get(position);
        holder.binding.name.setText(item.getVodName());
        // Unlike the history cards, the remark is hidden here and the site is shown in every mode.
        holder.binding.remark.setVisibility(View.GONE);
        holder.binding.site.setVisibility(View.VISIBLE);
        holder.binding.site.setText(item.getSiteName());
        holder.binding.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ViewUtil.loadImage(item.getVodName(), item.getVodPic(), holder.binding.image);
        holder.binding.getRoot().setOnLongClickListener(v -> listener.onLongClick());
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
