/*
 * Supplies a RecyclerView with a fixed list of eight image styles, each pairing an id with a
 * display label, and tracks one selected row in mPosition. setPosition stores a new index and
 * rebinds every row. onBindViewHolder compares each row's index with mPosition to choose the
 * background. Taps on a row's root view go to the listener with that row's position and style id.
 */
package com.zenrolin.jianying.face;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.pro.R;

import java.util.ArrayList;
import java.util.List;

public class ImageStyleAdapter extends RecyclerView.Adapter<ImageStyleAdapter.ItemHolder> {

    public List<ImageStyle> mList = new ArrayList<>();
    public ItemClickListener mListener;
    /**
     * -1 matches no row index, so no row is highlighted until setPosition is called.
     */
    public int mPosition = -1;
    public ImageStyleAdapter() {
        mList.add(new ImageStyle("cartoon", "卡通画"));
        mList.add(new ImageStyle("pencil", "铅笔"));
        mList.add(new ImageStyle("color_pencil", "彩色铅笔画"));
        mList.add(new ImageStyle("wave", "神奈川冲浪里油画"));
        mList.add(new ImageStyle("lavender", "薰衣草油画"));
        mList.add(new ImageStyle("mononoke", "奇异油画"));
        mList.add(new ImageStyle("scream", "呐喊油画"));
        mList.add(new ImageStyle("gothic", "哥特油画"));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    public void setPosition(int position) {
        mPosition = position;
        // A full rebind is used because two rows change background at once: moving the selection
        // from 2 to 5 repaints both row 2 and row 5.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int i) {
        holder.tvName.setText(mList.get(i).getName());

        View root=holder.itemView.findViewById(R.id.root);
        // Highlight the selected style, plain background for the others
        if (i==mPosition){
            root.setBackground(holder.itemView.getResources().getDrawable(2131230848));
        }else {
            root.setBackground(holder.itemView.getResources().getDrawable(2131230849));
        }
        // The lambda captures the bound index i, so tapping row 1 reports (1, "pencil"). With no
        // listener set, the tap does nothing.
        root.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(i,mList.get(i).getId());
            }

        });
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493073, viewGroup, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView tvName;
        public ItemHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            root = itemView.findViewById(R.id.root);
        }
    }

    /**
     * Receives the tapped row's adapter position and its style id, not the display label.
     */
    public interface ItemClickListener{
        void onClick(int position,String style);
    }
}
