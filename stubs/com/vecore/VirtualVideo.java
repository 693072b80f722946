// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
// The preview plays the scenes' files one after another (or the music alone) with Android's MediaPlayer.
package com.vecore;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.vecore.exception.InvalidArgumentException;
import com.vecore.exception.InvalidStateException;
import com.vecore.models.Music;
import com.vecore.models.Scene;
import com.vecore.models.VideoConfig;

import java.util.ArrayList;
import java.util.List;

public class VirtualVideo {
    public static final int RESULT_SUCCESS = 0;
    public static final int WHAT_EXPORT_CANCEL = -1;
    private final List<Scene> scenes = new ArrayList<>();
    private Music music;

    public static Scene createScene() {
        return new Scene();
    }

    public static Music createMusic(String path) {
        if (TextUtils.isEmpty(path)) throw new InvalidArgumentException("music path is empty");
        return new Music(path);
    }

    public void reset() {
        scenes.clear();
        music = null;
    }

    public void addScene(Scene scene) {
        scenes.add(scene);
    }

    public void addMusic(Music music) {
        this.music = music;
    }

    public void build(VirtualVideoView view) {
        if (view == null) throw new InvalidStateException("no player view");
        List<String> media = new ArrayList<>();
        for (Scene scene : scenes) media.addAll(scene.getMedia());
        if (media.isEmpty() && music != null) media.add(music.getPath());
        view.setMedia(media);
    }

    public void release() {
        reset();
    }

    /** Reads the size of a media file into config; returns its duration in seconds, or -1. */
    public static float getMediaInfo(String path, VideoConfig config, boolean video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (config != null && w != null && h != null) config.setVideoSize(Integer.parseInt(w), Integer.parseInt(h));
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? -1 : Long.parseLong(d) / 1000f;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
