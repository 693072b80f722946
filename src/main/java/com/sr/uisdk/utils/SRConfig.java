package com.sr.uisdk.utils;

/**
 * The recorder's settings while the app runs. Orientation: 0 follows the screen, 1 landscape, 2 portrait.
 * Quality: 0 high, 1 super, 2 the screen's size. Mark 0 puts the watermark on the video.
 */
public class SRConfig {
    private static boolean muted;
    private static int orientationType;
    private static int quality = 1;

    public static boolean isMuted() {
        return muted;
    }

    public static void setMuted(boolean mute) {
        muted = mute;
    }

    public static int getOrientationType() {
        return orientationType;
    }

    public static void setOrientationType(int type) {
        orientationType = type;
    }

    public static int getQuality() {
        return quality;
    }

    public static void setQuality(int value) {
        quality = value;
    }

    public static int getAudioSource() {
        return 0;
    }

    public static int getMark() {
        return 0;
    }

    public static int getMusicFilterIndex() {
        return 0;
    }

    public static int getNsIndex() {
        return 0;
    }
}
