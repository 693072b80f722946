package com.sr.uisdk.bean;

/** A voice filter of the recorder's sound. */
public class EffectInfo {
    private final int filterType;

    public EffectInfo(int filterType) {
        this.filterType = filterType;
    }

    public int getFilterType() {
        return filterType;
    }
}
