package com.tornerix.android.tv.bean;

/**
 * Poster style: its type and its width to height ratio.
 */
public class Style {

    public final String type;
    public final float ratio;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }
}
