package com.tornerix.android.tv.bean;

/**
 * A live channel; epg is the address of its programme guide, with "{date}" for the day.
 */
public class Channel {

    private String name;
    private String epg;

    public String getName() {
        return name;
    }

    public String getEpg() {
        return epg == null ? "" : epg;
    }
}
