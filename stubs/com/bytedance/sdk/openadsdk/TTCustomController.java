// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): it loads no ad and reports
// "no ad" through the callbacks the project handles.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}
