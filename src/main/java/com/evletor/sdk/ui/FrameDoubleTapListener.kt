package com.evletor.sdk.ui

import com.evletor.sdk.widget.BackgroupFrameLayout

/** Double tap on the portrait editor: nothing to do on this screen. */
class FrameDoubleTapListener(@Suppress("unused") private val activity: MeijReplaceBackgroupActivity) : BackgroupFrameLayout.DoubleTapListener {
    override fun onDoubleTap() {}
}
