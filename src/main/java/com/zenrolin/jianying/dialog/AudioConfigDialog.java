package com.zenrolin.jianying.dialog;

/** Audio export settings; 0 means not chosen, so the SDK's defaults apply. */
public class AudioConfigDialog {
    public static int audioNumChannel;
    public static int audioSampleRate;
    public static int audioBitRate;

    public static void reset() {
        audioNumChannel = 0;
        audioSampleRate = 0;
        audioBitRate = 0;
    }
}
