// Stand-in for the screen-recorder core (com.sr.core, a vendor library, not served). Smallest form for
// the editing app's "is a recording running" check; the screen-recording issue completes it.
package com.sr.core;

public class RecSdkManager {
    private static boolean recording;

    public static boolean isRecording() {
        return recording;
    }
}
