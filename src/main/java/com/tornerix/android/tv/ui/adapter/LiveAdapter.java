/*
 * Lists live sources as buttons, one for each entry in the list LiveConfig.getLives returns at
 * construction. Each row shows the source name, marks the active source as selected and activated,
 * and loads its boot and pass icons from the entry. A boot or pass click reports the entry's
 * current flag to the callback, then flips that flag on the entry and rebinds the row. Long
 * presses pass the current flag and return the callback's decision on whether the press is
 * consumed.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import api.config.LiveConfig;

import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.databinding.AdapterLiveBinding;
import com.google.android.material.button.MaterialButton;
import com.zenrolin.jianying.R;
import com.tornerix.android.tv.ui.adapter.LiveCallback;
import com.tornerix.android.tv.ui.adapter.LiveViewHolder;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter {

    public final LiveCallback listener;
    /**
     * Taken once in the constructor; the row count follows this list's size, so entries added to
     * it later need a notify call before they appear.
     */
    public final List<Live> lives;

    public LiveAdapter(LiveCallback listener) {
        this.listener = listener;
        this.lives = LiveConfig.getLives();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live, parent, false);
        // Holds the id currently being looked up, so the failure message names the first child
        // that is missing.
        int id = R.id.boot;
        ImageView boot = (ImageView) ViewBindings.findChildViewById(view, R.id.boot);
        if (boot != null) {
            id = R.id.pass;
            ImageView pass = (ImageView) ViewBindings.findChildViewById(view, R.id.pass);
            if (pass != null) {
                id = com.p2p.R.id.text;
                MaterialButton text = (MaterialButton) ViewBindings.findChildViewById(view, com.p2p.R.id.text);
                if (text != null) {
                    LinearLayout root = (LinearLayout) view;
                    AdapterLiveBinding binding = new AdapterLiveBinding(root, boot, pass, text);
                    return new LiveViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveViewHolder liveViewHolder = (LiveViewHolder) holder;
        Live live = lives.get(position);
        liveViewHolder.binding.text.setText(live.getName());
        liveViewHolder.binding.text.setSelected(live.isActivated());
        liveViewHolder.binding.text.setActivated(live.isActivated());
        liveViewHolder.binding.boot.setImageResource(live.getBootIcon());
        liveViewHolder.binding.pass.setImageResource(live.getPassIcon());
        // Both icons are hidden on every bind, after their images have been set.
        liveViewHolder.binding.boot.setVisibility(View.GONE);
        liveViewHolder.binding.pass.setVisibility(View.GONE);
        // Tapping the name hands the whole Live entry to the callback.
        liveViewHolder.binding.text.setOnClickListener(v -> listener.onItemClick(live));
        liveViewHolder.binding.boot.setOnClickListener(v -> {
            // The callback sees the value from before the toggle; toggling and then rebinding this
            // position refreshes the icon from the new state.
            listener.onBoot(position, live.isBoot());
            live.toggleBoot();
            notifyItemChanged(position);
        });
        liveViewHolder.binding.pass.setOnClickListener(v -> {
            listener.onPass(position, live.isPass());
            live.togglePass();
            notifyItemChanged(position);
        });
        liveViewHolder.binding.boot.setOnLongClickListener(v -> listener.onBootLong(live.isBoot()));
        liveViewHolder.binding.pass.setOnLongClickListener(v -> listener.onPassLong(live.isPass()));
    }

    @Override
    public int getItemCount() {
        return lives.size();
    }

}
