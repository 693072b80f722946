package com.mobiai.views.beforeafter

import android.content.Context
import android.util.AttributeSet

/** The before/after view with a slider the code moves (from the left edge) and a limit to its travel. */
class CustomBeforeAfter(context: Context, attrs: AttributeSet? = null) : BeforeAfter(context, attrs) {
    init {
        sliderX = 0f
    }

    fun setDistanceMax(max: Int) {
        distanceMax = max
    }

    /** Moves the slider by this many pixels. */
    fun setBeforeAfterSliderX(delta: Float) = moveTo(sliderX + delta)

    fun setMoveEnabled(enabled: Boolean) {
        moveEnabled = enabled
    }
}
