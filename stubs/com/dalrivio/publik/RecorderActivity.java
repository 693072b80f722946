// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served).
// Camera: no camera is driven; the "recording" is the video (or photo) picked from the SDK's folder,
// returned as intent_key_video_path / intent_key_picture_path.
package com.dalrivio.publik;

import android.content.Intent;

import java.util.ArrayList;

public class RecorderActivity extends SelectMediaActivity {
    @Override
    protected void deliver(ArrayList<String> picked) {
        String path = picked.get(0);
        boolean video = path.matches("(?i).*\\.(mp4|3gp|mkv|mov|webm)");
        setResult(RESULT_OK, new Intent().putExtra(video ? "intent_key_video_path" : "intent_key_picture_path", path));
    }
}
