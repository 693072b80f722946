/* Stand-in for the TopOn/AnyThink ad SDK (not served): it loads no ad and reports "no fill". */
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {
    public void renderAdContainer(ATNativeView view, View selfRenderView) {
    }

    public void destory() {
    }
}
