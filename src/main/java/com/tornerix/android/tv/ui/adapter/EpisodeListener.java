package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Episode;

/**
 * An episode click. The detail screen takes it as onEpisodeSelected, the episode picker as
 * onEpisodeClick: one callback under two names.
 */
public interface EpisodeListener {

    default void onEpisodeClick(Episode item) {
        onEpisodeSelected(item);
    }

    default void onEpisodeSelected(Episode item) {
    }
}
