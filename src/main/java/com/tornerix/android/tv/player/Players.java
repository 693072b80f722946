/*
 * Wraps a media3 Player and forwards seekTo, whose time is a position in milliseconds.
 */
package com.tornerix.android.tv.player;

import androidx.media3.common.Player;

/**
 * Wraps the player in use.
 */
public class Players {

    private final Player player;

    public Players(Player player) {
        this.player = player;
    }

    public void seekTo(long time) {
        player.seekTo(time);
    }
}
