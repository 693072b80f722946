package net

import android.app.Application
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.lanrorex.lvd.bean.Host
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException

/** Points Net at the app's hosts: relative paths go to the first, and a request that cannot reach one host tries the next. */
object NetHelper {
    /** Key of the host data's cipher: the stand-in utils.AesUtil takes the text as it is, so none is kept. */
    const val aesKey = ""
    lateinit var application: Application
    private val client = OkHttpClient()

    fun init(app: Application, converter: NetConverter, hosts: Host) {
        application = app
        NetConfig.host = hosts.firstOrNull().orEmpty()
        NetConfig.converter = converter
        NetConfig.cacheDir = File(app.getExternalFilesDir("Cache"), "net")
        NetConfig.okHttpClient = client.newBuilder().addInterceptor(Interceptor { chain ->
            val url = chain.request().url.toString()
            val base = hosts.firstOrNull { url.startsWith(it) } ?: return@Interceptor chain.proceed(chain.request())
            var error: IOException? = null
            for (host in hosts) {
                try {
                    return@Interceptor chain.proceed(chain.request().newBuilder().url(host + url.substring(base.length)).build())
                } catch (e: IOException) {
                    error = e
                }
            }
            throw error!!
        }).build()
    }
}
