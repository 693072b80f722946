/*
 * Shows a list of ItemViewModel entries as icon-and-name rows and reports taps by position to an
 * optional ItemClickListener. Each bind puts the entry's resource id into the image and its name
 * into the text.
 */
package com.zenrolin.jianying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolin.jianying.R;
import com.zenrolin.mycommon.model.ItemViewModel;

import java.util.List;

public class VideoBianjiAdapter extends RecyclerView.Adapter<VideoBianjiAdapter.ItemHolder> {

    List<ItemViewModel> videoCrop;

    public VideoBianjiAdapter(List<ItemViewModel> videoCrop) {
        this.videoCrop = videoCrop;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        ItemHolder itemHolder = new ItemHolder(rootView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // getResource is used as a drawable resource id.
        holder.imageView.setImageResource(videoCrop.get(position).getResource());
        holder.tvName.setText(videoCrop.get(position).getName());
        // The position captured here is the one from bind time; with no listener set, a tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null.
        return videoCrop.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvName;

        public ItemHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on each bind.
            imageView = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    public interface ItemClickListener {
        void onClick(int pos);
    }

    ItemClickListener mListener;

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }
}
