package com.sr.uisdk.bean;

/** A noise-suppression level of the recorder's sound. */
public class NsInfo {
    private final int levelValue;

    public NsInfo(int levelValue) {
        this.levelValue = levelValue;
    }

    public int getLevelValue() {
        return levelValue;
    }
}
