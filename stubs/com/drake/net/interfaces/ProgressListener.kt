/* Replacement of drake Net's download progress (com.drake.net, not served): a listener told at most once per interval, and at the end. */
package com.drake.net.interfaces

import android.os.SystemClock

class Progress(val currentByteCount: Long, val totalByteCount: Long, val speedBytes: Long) {
    /** Percent done, 0 while the size is unknown. */
    fun progress(): Int = if (totalByteCount > 0) (currentByteCount * 100 / totalByteCount).toInt() else 0

    fun finish() = currentByteCount == totalByteCount
}

abstract class ProgressListener(private val interval: Long = 500) {
    private var lastTime = -1L
    private var lastBytes = 0L

    abstract fun onProgress(p: Progress)

    internal fun update(current: Long, total: Long, done: Boolean) {
        val now = SystemClock.elapsedRealtime()
        if (lastTime < 0) lastTime = now
        if (!done && now - lastTime < interval) return
        val speed = if (now > lastTime) (current - lastBytes) * 1000 / (now - lastTime) else 0
        lastTime = now
        lastBytes = current
        onProgress(Progress(current, total, speed))
    }
}
