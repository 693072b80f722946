package player

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import app.prefs.PreferenceDelegate
import com.lanrorex.lvd.App
import java.io.File

/** Player and sharing settings: those the remote config gives at each start, and the download folder (stored). */
object PlayerConfig {
    @JvmStatic var shareUrl = ""
    var shareMsg = ""
    var artContent = ""
    var dmTxt = ""
    var dmUrl = ""
    var dmShow = false
    var comment = ""
    var vipTime = ""
    var yqNumberYi = ""
    var yqTimeYi = ""
    var yqNumberEr = ""
    var yqTimeEr = ""
    var yqNumberSan = ""
    var yqTimeSan = ""
    var yqNumberSi = ""
    var rulecontent = ""
    /** The announcement (HTML): the config's artContent. */
    var notice by ::artContent
    /** The two switches of the settings screen. */
    var first by PreferenceDelegate(false, Boolean::class.java, { null }, null)
    var second by PreferenceDelegate(false, Boolean::class.java, { null }, null)
    var downloadDir by PreferenceDelegate(File(App.instance().getExternalFilesDir(null), "Download").path, String::class.java, { null }, null)

    /** The player settings panel's choices; the skip times are in ms. */
    private var screenScale by PreferenceDelegate(0, Int::class.java, { null }, null)
    var skipStart by PreferenceDelegate(0, Int::class.java, { null }, null)
    var skipEnd by PreferenceDelegate(0, Int::class.java, { null }, null)
    var hardwareDecode by PreferenceDelegate(true, Boolean::class.java, { null }, null)
    var proxyEnabled by PreferenceDelegate(true, Boolean::class.java, { null }, null)
    @JvmStatic var isShowBottomProgress by PreferenceDelegate(true, Boolean::class.java, { null }, null)
    @JvmStatic var showSkipTip by PreferenceDelegate(true, Boolean::class.java, { null }, null)
    /** The sleep timer: 0 off, 1 after this episode, 2 after the next, 30/60/90 minutes. */
    var timedOff = 0L

    @JvmStatic fun scaleType(): Int = screenScale

    @JvmStatic fun setScaleType(type: Int) {
        screenScale = type
    }

    @JvmStatic val timeOffMode: String get() = if (timedOff == 1L) "播完当前" else ""

    @JvmStatic fun isSkipEnding() = skipEnd > 0

    @JvmStatic fun getSkipEndingTime() = skipEnd

    /** A video played from its start begins after the intro to skip. */
    fun isResumeEnabled() = skipStart > 0

    fun getResumePosition() = skipStart.toLong()

    /** The share address as a link. */
    fun urlSpan(): CharSequence = SpannableString(shareUrl).apply { setSpan(URLSpan(shareUrl), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
