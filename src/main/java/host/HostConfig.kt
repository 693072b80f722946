package host

import app.prefs.PreferenceDelegate
import com.google.gson.Gson
import com.lanrorex.lvd.bean.Host

/** Where the app's API is: the hosts in use (a stored setting) and the addresses that hand out that list. */
object HostConfig {
    private var hostData by PreferenceDelegate("[]", String::class.java, { null }, "hosts")

    var hosts: Host
        get() = Gson().fromJson(hostData, Host::class.java)
        set(value) { hostData = Gson().toJson(value) }

    var backupHosts = Host()

    /** The backup addresses as the text of a list (a stored setting; none ship with the app). */
    val backupHostData by PreferenceDelegate("[]", String::class.java, { null }, "backupHostData")
}
