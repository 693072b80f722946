package com.tornerix.android.tv.ui.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.LoadMoreListener;

/**
 * Asks for the next page when the list is scrolled to its end and no page is loading.
 */
public class CustomScroller extends RecyclerView.OnScrollListener {

    private final LoadMoreListener listener;
    public int page = 1;
    public boolean loading;

    public CustomScroller(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (loading || recyclerView.canScrollVertically(1) || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) return;
        page++;
        listener.onLoadMore(String.valueOf(page));
    }
}
