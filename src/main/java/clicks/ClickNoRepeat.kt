package clicks

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through per [interval] ms. */
fun View.clickNoRepeat(interval: Long = 500, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            block(it)
        }
    }
}
