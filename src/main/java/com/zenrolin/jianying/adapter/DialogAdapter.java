/*
 * Lists string values as tappable rows with an "Mbps" suffix and highlights one selected row. The
 * highlight index lives in the adapter and moves only through setDefSelect, which redraws every
 * row. A tap only reports the value and position to the ISelectValue listener, so the caller must
 * call setDefSelect itself to move the highlight.
 */
package com.zenrolin.jianying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolin.jianying.R;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ItemViewHolder> {

    List<String> mList;
    /**
     * Row 0 shows as selected until setDefSelect is called.
     */
    private int mCurrentPosition = 0;

    public DialogAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            holder.tvValue.setText(mList.get(position) + "Mbps");
            holder.itemView.setOnClickListener(v -> {
                // The listener from setISelectValue is needed here before any row is tapped.
                mISelectValue.getSelectValue(mList.get(position), position);
            });
            // The flat color is set first and then replaced by a rounded shape at either end of
            // the list; with a single row, position 0 is also the last, so the bottom shape is the
            // one that stays.
            if (mCurrentPosition == position) {
                holder.tvValue.setBackgroundResource(R.color.color_fff2f2f2);
                if (position == 0) {
                    holder.tvValue.setBackgroundResource(R.drawable.shape_round_f2_top);
                }
                if (position == mList.size() - 1) {
                    holder.tvValue.setBackgroundResource(R.drawable.shape_round_f2_bottom);
                }
            } else {
                holder.tvValue.setBackgroundResource(R.color.white);
                if (position == 0) {
                    holder.tvValue.setBackgroundResource(R.drawable.shape_round_white_top);
                }
                if (position == mList.size() - 1) {
                    holder.tvValue.setBackgroundResource(R.drawable.shape_round_white_bottom);
                }
            }
        }
    }

    public void setDefSelect(int pos) {
        mCurrentPosition = pos;
        // Rebinding all rows clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }

    public interface ISelectValue {
        void getSelectValue(String value,int pos);
    }

    ISelectValue mISelectValue;

    public void setISelectValue(ISelectValue ISelectValue) {
        mISelectValue = ISelectValue;
    }
}
