/*
 * Replacement of drake Net's Interval (com.drake.net.time, not served), as its callers use it: a countdown
 * on the main thread that ticks each [unit] and, after [count] ticks, tells its finish listeners.
 */
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval(private val count: Long, private val unit: TimeUnit) {
    val finishListeners = mutableListOf<(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var left = count
    private val tick = object : Runnable {
        override fun run() {
            if (--left > 0) handler.postDelayed(this, unit.toMillis(1)) else finishListeners.toList().forEach { it(count) }
        }
    }

    /** Counts from the start again. */
    fun start() = apply {
        handler.removeCallbacks(tick)
        left = count
        handler.postDelayed(tick, unit.toMillis(1))
    }

    fun pause() = apply { handler.removeCallbacks(tick) }

    /** Stops without telling the finish listeners. */
    fun cancel() = pause()

    fun finish(block: (Long) -> Unit) = apply { finishListeners += block }

    /** Cancelled at [lifeEvent] of [owner]. */
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == lifeEvent) cancel() })
    }
}
