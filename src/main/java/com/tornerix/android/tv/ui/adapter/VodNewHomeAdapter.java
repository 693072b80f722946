/*
 * Each section row is bound by building a fresh NewVodAdapter, sizing its posters through ViewUtil
 * from a rect style at ratio 0.65, and setting it on the row's inner RecyclerView. addSection
 * appends a section and notifies one insertion at the new index.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.CacheHomeDateBean;
import com.tornerix.android.tv.bean.CommonVideoVo;
import com.tornerix.android.tv.bean.Style;
import com.zenrolin.jianying.R;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtil;

/**
 * The home page: one titled row of posters per section. Its posters take no clicks.
 */
public class VodNewHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<CacheHomeDateBean> sections = new ArrayList<>();

    /**
     * Shared by every row's inner adapter; both callbacks are empty, so the default onItemClick
     * does nothing and onLongClick only returns true.
     */
    private static final VideoClickListener NO_CLICK = new VideoClickListener() {
        @Override
        public void onVideoClick(CommonVideoVo item) {
        }

        @Override
        public void onVideoDetail(CommonVideoVo item) {
        }
    };

    public void addSection(List<CommonVideoVo> items, String title) {
        CacheHomeDateBean section = new CacheHomeDateBean();
        section.title = title;
        // Copies the items, so later changes to the caller's list do not alter a section already
        // added.
        section.commonVideoVos = new ArrayList<>(items);
        sections.add(section);
        // The new section's index is the size minus one, so the first call inserts at 0.
        notifyItemInserted(sections.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_row, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CacheHomeDateBean section = sections.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.title)).setText(section.title);
        // A new inner adapter is made on each bind, so a recycled row does not keep another
        // section's posters.
        NewVodAdapter adapter = new NewVodAdapter(NO_CLICK);
        int[] size = ViewUtil.getItemSize(view.getContext(), new Style("rect", 0.65f));
        // Index 0 of the size array is taken as the poster width and index 1 as the height; both
        // are set before append.
        adapter.itemWidth = size[0];
        adapter.itemHeight = size[1];
        adapter.append(section.commonVideoVos);
        ((RecyclerView) view.findViewById(R.id.recycler)).setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
