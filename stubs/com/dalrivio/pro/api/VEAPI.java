// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls. Album and camera calls open the stand-in album/camera, the editing
// functions open the stand-in editor, which hands the chosen input back as "edit_result"; export copies
// the input to the output path.
package com.dalrivio.pro.api;

import android.app.Activity;

/** Short-video edit in progress: the stand-in editor keeps none. */
public class VEAPI {
    private static final VEAPI INSTANCE = new VEAPI();

    public static VEAPI getInstance() {
        return INSTANCE;
    }

    public boolean existsEditingShortVideo() {
        return false;
    }

    public void continueShortVideoEdit(Activity activity, int requestCode) {
    }

    public void clearEditingShortVideo() {
    }
}
