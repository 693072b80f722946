/*
 * Adds nothing to VideoBianjiAdapter: its listener interface extends the parent's without new
 * methods, and setListener passes the listener straight to the parent.
 */
package com.zenrolin.jianying.adapter;

import android.content.Context;

import com.zenrolin.mycommon.model.ItemViewModel;

import java.util.List;

/** The photo-tools tab's grid: tiles of VideoBianjiAdapter. */
public class WantuAdapter extends VideoBianjiAdapter {
    public interface ItemClickListener extends VideoBianjiAdapter.ItemClickListener {
    }

    public WantuAdapter(Context context, List<ItemViewModel> items) {
        super(items);
    }

    public void setListener(ItemClickListener listener) {
        super.setListener(listener);
    }
}
