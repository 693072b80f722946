/*
 * Shows VIPType entries as selectable cards with a name, the current price, a struck-through
 * original price and a tag text, and highlights one card. The selected index is adapter state that
 * only setPositionSelect changes, and that call redraws all cards. A tap passes the entry's price,
 * id and position to the ISelectValue listener but leaves moving the highlight to the caller.
 * Views are looked up on every bind because ItemHolder caches none.
 */
package com.zenrolin.jianying.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolin.jianying.R;
import com.zenrolin.jianying.vip.VIPType;

import java.util.List;

public class VIPItemAdapter extends RecyclerView.Adapter {


    List<VIPType> data;
    /**
     * Index of the highlighted card; starts at the first card.
     */
    private int mCurrentPosition = 0;

    public VIPItemAdapter(List<VIPType> data) {
        this.data = data;
    }


    public void setPositionSelect(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VIPType vipType = data.get(position);
        // A null entry skips binding, so a recycled holder keeps whatever an earlier bind put into
        // it.
        if (vipType != null) {
            View llRootView = holder.itemView.findViewById(R.id.llRootView);
            View llbg = holder.itemView.findViewById(R.id.llbg);
            TextView tvTypeName = holder.itemView.findViewById(R.id.tvTypeName);
            TextView tvNowPrice = holder.itemView.findViewById(R.id.tvNowPrice);
            TextView tvOriginalPrice = holder.itemView.findViewById(R.id.tvOriginalPrice);
            TextView tvLiJian = holder.itemView.findViewById(R.id.tvLiJian);
            tvTypeName.setText(vipType.getName());
            // Concatenating with an empty string turns the value into text.
            tvNowPrice.setText(vipType.getPrice() + "");
            tvOriginalPrice.setText(vipType.getOldPrice() + "");
            tvLiJian.setText(vipType.getJingle());
            // setFlags sets the paint's whole flag set to strike-through only, rather than adding
            // it to the flags already there.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (mCurrentPosition == position) {
                // Card background and tag background are swapped together, so both always show the
                // same selected state.
                llRootView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_item_vip_pressed));
                tvLiJian.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_lisheng_pressed));
            } else {
                llRootView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_item_vip_normal));
                tvLiJian.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_lisheng_normal));
            }
            llRootView.setOnClickListener((v) -> {
                // Requires setISelectValue to have been called before a card is tapped.
                mISelectValue.getSelectValue(vipType.getPrice(),vipType.getId(), position);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false);
        ItemHolder itemHolder = new ItemHolder(rootView);
        return itemHolder;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null.
        return data.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {


        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ISelectValue {
        void getSelectValue(String price,String id,int pos);
    }

    ISelectValue mISelectValue;

    public void setISelectValue(ISelectValue ISelectValue) {
        mISelectValue = ISelectValue;
    }
}
