package com.zenrolin.jianying.adapter;

import com.zenrolin.mycommon.model.ItemViewModel;

import java.util.List;

/** The home tab's tool grid: tiles of VideoBianjiAdapter. */
public class GongJuItemAdapter extends VideoBianjiAdapter {
    public GongJuItemAdapter(List<ItemViewModel> items) {
        super(items);
    }
}
