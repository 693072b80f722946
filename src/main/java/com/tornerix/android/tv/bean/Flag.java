/*
 * Pairs a play-source name with its episode list and an activated mark; Vod.getVodFlags builds
 * these, and FlagAdapter.setActivated marks only the instance it is passed.
 */
package com.tornerix.android.tv.bean;

import java.util.List;

/**
 * One play source ("line") of a title with its episodes.
 */
public class Flag {

    private final String flag;
    private final List<Episode> episodes;
    private boolean activated;

    public Flag(String flag, List<Episode> episodes) {
        this.flag = flag;
        this.episodes = episodes;
    }

    public String getFlag() {
        return flag;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
