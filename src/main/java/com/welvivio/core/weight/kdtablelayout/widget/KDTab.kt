package com.welvivio.core.weight.kdtablelayout.widget

import android.content.Context
import android.widget.FrameLayout

/** A tab of a KDTabLayout. */
abstract class KDTab(context: Context) : FrameLayout(context) {
    abstract fun onSelected(selected: Boolean)
}
