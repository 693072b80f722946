package com.zenrolin.mycommon.model;

import androidx.annotation.DrawableRes;

/** One tile of a tool grid: its label and icon. */
public class ItemViewModel {
    private final String name;
    private final int resource;

    public ItemViewModel(String name, @DrawableRes int resource) {
        this.name = name;
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public int getResource() {
        return resource;
    }
}
