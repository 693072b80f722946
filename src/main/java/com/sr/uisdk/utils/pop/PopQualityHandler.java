/*
 * Reuses the orientation popup for video quality: its three labels are listed in order, and the
 * tapped position is stored as the quality value.
 */
package com.sr.uisdk.utils.pop;

import android.app.Activity;

import com.sr.uisdk.R;
import com.sr.uisdk.utils.SRConfig;

public class PopQualityHandler extends PopOrientationHandler {
    public PopQualityHandler(Activity activity, PopListener listener) {
        super(activity, listener);
    }

    @Override
    protected int[] labels() {
        return new int[]{R.string.select_sr_size_h, R.string.select_sr_size_x, R.string.select_sr_size_xx};
    }

    @Override
    protected void pick(int index) {
        SRConfig.setQuality(index);
    }
}
