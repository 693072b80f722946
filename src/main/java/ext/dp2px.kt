package ext

import android.content.res.Resources

/** [dp] in pixels of this screen. */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
