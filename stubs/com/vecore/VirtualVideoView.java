// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
// The view plays the files handed over by VirtualVideo.build in order with Android's MediaPlayer;
// times are in seconds, as the SDK's callers expect.
package com.vecore;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VirtualVideoView extends SurfaceView implements SurfaceHolder.Callback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> media = new ArrayList<>();
    private int index;
    private MediaPlayer player;
    private boolean prepared;
    private PlayerControl.PlayerListener listener;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && listener != null) listener.onGetCurrentPosition(getCurrentPosition());
            handler.postDelayed(this, 100);
        }
    };

    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setPreviewAspectRatio(float ratio) {
    }

    public void setOnPlaybackListener(PlayerControl.PlayerListener listener) {
        this.listener = listener;
    }

    void setMedia(List<String> media) {
        this.media = media;
        index = 0;
        open();
    }

    private void open() {
        cleanUp();
        if (index >= media.size()) return;
        player = new MediaPlayer();
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) player.setDisplay(getHolder());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (index > 0) mp.start();
            else if (listener != null) listener.onPlayerPrepared();
        });
        player.setOnCompletionListener(mp -> {
            if (index + 1 < media.size()) {
                index++;
                open();
            } else if (listener != null) {
                listener.onPlayerCompletion();
            }
        });
        try {
            player.setDataSource(media.get(index));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("VirtualVideoView", "cannot play " + media.get(index), e);
        }
    }

    public float getDuration() {
        return prepared ? player.getDuration() / 1000f : 0;
    }

    public float getCurrentPosition() {
        return prepared ? player.getCurrentPosition() / 1000f : 0;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void seekTo(float seconds) {
        if (prepared) player.seekTo((int) (seconds * 1000));
    }

    public void start() {
        if (!prepared) return;
        player.start();
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    public void pause() {
        if (prepared) player.pause();
    }

    public void stop() {
        handler.removeCallbacks(ticker);
        if (prepared) player.stop();
        prepared = false;
    }

    public void cleanUp() {
        handler.removeCallbacks(ticker);
        if (player != null) player.release();
        player = null;
        prepared = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) player.setDisplay(null);
    }
}
