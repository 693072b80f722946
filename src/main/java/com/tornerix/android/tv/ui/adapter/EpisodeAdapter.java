/*
 * Lists episodes as TextView labels and forwards each click to the listener's onEpisodeClick. The
 * layout is chosen once per adapter from the viewType given at construction, not per item.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Episode;
import com.zenrolin.jianying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Episode labels, in a row (viewType 1) or a grid (viewType 3); the activated one is marked.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final EpisodeListener listener;
    private final int viewType;
    public final List<Episode> items;

    public EpisodeAdapter(EpisodeListener listener, int viewType) {
        this(listener, viewType, new ArrayList<>());
    }

    /**
     * Keeps the passed list itself, so changes the caller later makes to it show after a notify
     * call.
     */
    public EpisodeAdapter(EpisodeListener listener, int viewType, ArrayList<Episode> items) {
        this.listener = listener;
        this.viewType = viewType;
        this.items = items;
    }

    /**
     * Returns the first activated index, or 0 when none is activated or the list is empty, so 0
     * cannot tell these cases apart.
     */
    public int getPosition() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isActivated()) return i;
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Any viewType other than 3, not only 1, gets the horizontal layout.
        int layout = viewType == 3 ? R.layout.adapter_episode_grid : R.layout.adapter_episode_hori;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Episode item = items.get(position);
        // The cast needs the layout's root view to be a TextView, or binding throws
        // ClassCastException.
        TextView label = (TextView) holder.itemView;
        label.setText(item.getName());
        label.setActivated(item.isActivated());
        label.setOnClickListener(v -> listener.onEpisodeClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
