package com.sr.uisdk.api;

import com.sr.core.RecSdkManager;

/** Entry of the screen recorder. */
public class SdkEntry {
    /** A screen recording is running. */
    public static boolean isRecording() {
        return RecSdkManager.isRecording();
    }
}
