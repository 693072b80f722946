/*
 * Static entry points of the screen recorder. initialize must run before startRecord, which reads
 * the save path it sets. startRecord defers all recording work to the floating helper's callback,
 * so nothing is recorded until that callback runs. Stop, pause and continue forward to the
 * recorder core.
 */
package com.sr.uisdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sr.core.RecSdkConfig;
import com.sr.core.RecSdkManager;
import com.sr.uisdk.utils.FloatDelayHelper;
import com.sr.uisdk.utils.PathUtils;
import com.sr.uisdk.utils.RecordHelper;

import java.io.File;

/** Entry of the screen recorder. */
public class SdkEntry {
    /** Recordings go to Movies/ScreenRecord. */
    public static void initialize(Context context) {
        PathUtils.initilize(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "ScreenRecord").getPath());
    }

    /** A screen recording is running. */
    public static boolean isRecording() {
        return RecSdkManager.isRecording();
    }

    /** After a 3-2-1 countdown, records the screen with the current settings into a new file of the work folder. */
    public static void startRecord(Context context) {
        // The application context keeps the window and callback from holding the caller, which may
        // be an activity.
        Context app = context.getApplicationContext();
        FloatDelayHelper.getInstance().init(app);
        FloatDelayHelper.getInstance().showFloatingWindow(() -> {
            RecSdkConfig config = RecordHelper.getInstance().initConfig(app, null);
            // Set after initConfig so that this path takes the place of any path the config got
            // there.
            config.setVideoPath(PathUtils.getSavePath());
            RecordHelper.getInstance().startRec(app, config);
        });
    }

    public static void stopRecord(Context context) {
        RecSdkManager.stopRec(context);
    }

    public static void pauseRecord(Context context) {
        RecSdkManager.pauseRec(context);
        // Listeners in this process learn of the change through a local broadcast, sent after the
        // core call.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_record_pause"));
    }

    public static void continueRec(Context context) {
        RecSdkManager.continueRec(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_record_pause"));
    }
}
