package util

import android.util.Log

/** Reports a failure that the app carries on after (to the log). */
object ErrorReporter {
    fun report(e: Throwable) {
        Log.w("lvd", "error", e)
    }
}
