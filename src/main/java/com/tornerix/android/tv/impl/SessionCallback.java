/*
 * Turns media-session transport commands into app actions. Play, pause, next and previous are
 * broadcast as ActionEvent codes and do not touch the player, while seeking goes straight to the
 * Players instance supplied at construction.
 */
package com.tornerix.android.tv.impl;

import android.support.v4.media.session.MediaSessionCompat;

import com.tornerix.android.tv.player.Players;

import event.ActionEvent;

public class SessionCallback extends MediaSessionCompat.Callback {

    public final Players player;

    public SessionCallback(Players player) {
        this.player = player;
    }

    @Override
    public final void onPlay() {
        ActionEvent.send(ActionEvent.PLAY);
    }

    @Override
    public final void onPause() {
        ActionEvent.send(ActionEvent.PAUSE);
    }

    @Override
    public final void onSkipToNext() {
        ActionEvent.send(ActionEvent.NEXT);
    }

    @Override
    public final void onSkipToPrevious() {
        ActionEvent.send(ActionEvent.PREV);
    }

    @Override
    public final void onSeekTo(long position) {
        // Unlike the other commands, seeking calls the held player directly with the position the
        // session supplies.
        player.seekTo(position);
    }
}
