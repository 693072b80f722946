// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): it loads no ad and reports
// "no ad" through the callbacks the project handles.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
