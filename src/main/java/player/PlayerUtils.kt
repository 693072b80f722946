package player

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import java.util.Locale

object PlayerUtils {
    /** The activity a view's context stands for. */
    @JvmStatic
    fun findActivity(context: Context): FragmentActivity {
        var c = context
        while (c !is FragmentActivity) c = (c as ContextWrapper).baseContext
        return c
    }

    /** ms as "mm:ss", or "HH:mm:ss" from an hour on. */
    @JvmStatic
    fun formatTime(time: Int): String {
        val seconds = time / 1000
        val h = seconds / 3600
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
