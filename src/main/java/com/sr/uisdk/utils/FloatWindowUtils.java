/*
 * Keeps one floating button over other apps whose text follows the recording state. The button
 * field doubles as the shown flag: show does nothing while it is set, and hide clears it.
 * setProgress and setRecording store state and redraw, and they may run while hidden, since update
 * skips when no button exists and show redraws from the stored state. A tap stops a running
 * recording, or starts one unless one is being prepared.
 */
package com.sr.uisdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrivio.publik.utils.DateTimeUtils;
import com.sr.uisdk.R;
import com.sr.uisdk.api.SdkEntry;

/** The floating record button over other apps: shows the recording time; a tap starts or stops a recording. */
public class FloatWindowUtils {
    /**
     * Created lazily by getInstance, without synchronization.
     */
    private static FloatWindowUtils mInstance;
    private WindowManager windowManager;
    private TextView button;
    private boolean recording;
    private int progress;

    public static FloatWindowUtils getInstance() {
        if (mInstance == null) mInstance = new FloatWindowUtils();
        return mInstance;
    }

    public boolean isFloatWindowShowing() {
        return button != null;
    }

    public void showFloatWindow(Context context) {
        if (button != null) return;
        // The application context is used so that the window does not hold the caller.
        Context app = context.getApplicationContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        button = new TextView(app);
        button.setBackgroundColor(0xCCFF4D4F);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 16, 24, 16);
        button.setOnClickListener(v -> {
            if (SdkEntry.isRecording()) SdkEntry.stopRecord(app);
            else if (!RecordHelper.getInstance().isPrepareRecording()) SdkEntry.startRecord(app);
        });
        WindowManager.LayoutParams params = Global.createWindowParams();
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(button, params);
        // Draws the text from state stored while the window was hidden.
        update();
    }

    public void hideFloatWindow() {
        if (button == null) return;
        windowManager.removeView(button);
        button = null;
    }

    public void setProgress(int ms) {
        progress = ms;
        update();
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        update();
    }

    /** Back to the plain record button once a recording has ended. */
    public void swtichButtonWindow() {
        update();
    }

    private void update() {
        if (button == null) return;
        if (recording) button.setText(DateTimeUtils.stringForMillisecondTime(progress, false, true));
        else button.setText(R.string.sr_float_record);
    }
}
