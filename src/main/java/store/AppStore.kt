package store

import android.preference.PreferenceManager
import app.prefs.PreferenceDelegate
import com.drake.net.utils.withIO
import com.google.gson.Gson
import com.lanrorex.lvd.App
import com.lanrorex.lvd.bean.ConfigBean
import com.lanrorex.lvd.bean.Type
import com.lanrorex.lvd.bean.UserInfo

/** What the streaming app keeps between runs: privacy consent, the signed-in user and the last remote config. */
object AppStore {
    var showPrivacy by PreferenceDelegate(true, Boolean::class.java, { null }, null)
    var hulueKey by PreferenceDelegate("", String::class.java, { null }, null)
    var cacheTime by PreferenceDelegate(0, Int::class.java, { null }, null)
    private var user by PreferenceDelegate("{}", String::class.java, { null }, null)
    private var configData by PreferenceDelegate("{}", String::class.java, { null }, null)
    private var noticeData by PreferenceDelegate("{}", String::class.java, { null }, null)
    private val gson = Gson()

    var config: ConfigBean.Config
        get() = gson.fromJson(configData, ConfigBean.Config::class.java)
        set(value) { configData = gson.toJson(value) }

    var notice: ConfigBean.Tongzhi
        get() = gson.fromJson(noticeData, ConfigBean.Tongzhi::class.java)
        set(value) { noticeData = gson.toJson(value) }

    val playerInfos: MutableList<Any> = mutableListOf()

    /** The categories the search shows a page for. */
    var searchTypes: List<Type> = emptyList()

    fun getUser(): UserInfo = gson.fromJson(user, UserInfo::class.java)

    fun saveUser(info: UserInfo) {
        user = gson.toJson(info)
    }
}

/** Loads the stored values off the main thread. */
@Suppress("DEPRECATION")
suspend fun preload() {
    withIO { PreferenceManager.getDefaultSharedPreferences(App.instance()).all }
}
