/*
 * Lists quick search results as text rows showing each video's name, site and remark. The owner
 * fills the public items list directly and then notifies the adapter, and a tap on a row passes
 * its Vod to the callback. Holders are built by looking up the three text children in turn, and
 * creation fails on the first child the layout lacks.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.databinding.AdapterQuickBinding;
import com.zenrolin.jianying.R;
import com.tornerix.android.tv.ui.adapter.QuickCallback;
import com.tornerix.android.tv.ui.adapter.QuickViewHolder;

import java.util.ArrayList;

public class QuickAdapter extends RecyclerView.Adapter {

    public final ArrayList<Vod> items;
    public final QuickCallback listener;

    public QuickAdapter(QuickCallback listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quick, parent, false);
        // id moves ahead before each lookup so the exception message carries the resource name of
        // the missing child.
        int id = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
        if (name != null) {
            id = R.id.remark;
            TextView remark = (TextView) ViewBindings.findChildViewById(view, R.id.remark);
            if (remark != null) {
                id = R.id.site;
                TextView site = (TextView) ViewBindings.findChildViewById(view, R.id.site);
                if (site != null) {
                    // The layout root has to be a LinearLayout, or this cast throws.
                    LinearLayout root = (LinearLayout) view;
                    AdapterQuickBinding binding = new AdapterQuickBinding(root, name, remark, site);
                    return new QuickViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        Vod item = items.get(position);
        quickViewHolder.binding.name.setText(item.getVodName());
        quickViewHolder.binding.site.setText(item.getSiteName());
        quickViewHolder.binding.remark.setText(item.getVodRemarks());
        // The captured item is the one bound at this position, so the listener receives the Vod
        // shown on that row.
        quickViewHolder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
