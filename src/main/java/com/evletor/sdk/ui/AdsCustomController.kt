package com.evletor.sdk.ui

import com.bytedance.sdk.openadsdk.TTCustomController

/** The ad SDK may not read the location. */
class AdsCustomController : TTCustomController() {
    override fun isCanUseLocation() = false
}
