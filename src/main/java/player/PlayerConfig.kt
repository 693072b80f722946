package player

import app.prefs.PreferenceDelegate
import com.lanrorex.lvd.App
import java.io.File

/** Player and sharing settings: those the remote config gives at each start, and the download folder (stored). */
object PlayerConfig {
    var shareUrl = ""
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
}
