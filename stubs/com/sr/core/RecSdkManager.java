// Stand-in for the screen-recorder core (com.sr.core, a vendor library, not served). Capturing and encoding
// the screen (MediaProjection and the encoders) is the device's part and isn't rebuilt: this core takes the
// config, keeps the recording state and time (paused time left out, reported each second) and, on stop,
// writes the output file at the config's video path (a text line describing the recording) and reports it.
package com.sr.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class RecSdkManager {
    public interface RecSdkMessageListener {
        void onRecordSuccess(ArrayList<String> files);

        void onRecordFailed(int code, String msg);

        void onRecordBegin();

        void onGetRecordStatus(int ms);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean recording;
    private static boolean pausing;
    private static RecSdkConfig config;
    private static RecSdkMessageListener listener;
    private static long elapsed, resumedAt;

    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            listener.onGetRecordStatus(time());
            HANDLER.postDelayed(this, 1000);
        }
    };

    public static boolean isRecording() {
        return recording;
    }

    public static boolean isPauseing() {
        return pausing;
    }

    private static int time() {
        return (int) (elapsed + (pausing ? 0 : SystemClock.uptimeMillis() - resumedAt));
    }

    public static void startRec(Context context, RecSdkConfig recConfig, RecSdkMessageListener messageListener) {
        config = recConfig;
        listener = messageListener;
        recording = true;
        pausing = false;
        elapsed = 0;
        resumedAt = SystemClock.uptimeMillis();
        listener.onRecordBegin();
        HANDLER.postDelayed(TICK, 1000);
    }

    public static void pauseRec(Context context) {
        if (!recording || pausing) return;
        elapsed = time();
        pausing = true;
    }

    public static void continueRec(Context context) {
        if (!recording || !pausing) return;
        resumedAt = SystemClock.uptimeMillis();
        pausing = false;
    }

    public static void setMute(Context context, boolean mute) {
        if (config != null) config.setMute(mute);
    }

    public static void stopRec(Context context) {
        if (!recording) return;
        HANDLER.removeCallbacks(TICK);
        int ms = time();
        recording = false;
        pausing = false;
        String path = config.getVideoPath();
        try (FileWriter out = new FileWriter(path)) {
            out.write("screen recording " + ms + " ms, " + config + "\n");
        } catch (IOException e) {
            listener.onRecordFailed(-2, e.getMessage());
            return;
        }
        ArrayList<String> files = new ArrayList<>();
        files.add(path);
        listener.onRecordSuccess(files);
    }
}
