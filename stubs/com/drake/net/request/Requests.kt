/* Replacement of drake Net's requests (com.drake.net.request, not served): a URL, a method, parameters, headers, a body and where a downloaded file goes. */
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.interfaces.ProgressListener
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

enum class Method { GET, POST, PUT }

/** READ_THEN_REQUEST: a cached reply younger than the valid time answers; else the server does, and its reply is cached. */
enum class CacheMode { READ_THEN_REQUEST }

object MediaConst {
    val JSON = "application/json; charset=utf-8".toMediaType()
}

fun interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}

abstract class BaseRequest {
    @JvmField var method = Method.GET
    @JvmField val okHttpRequest = Request.Builder()
    @JvmField var okHttpClient = NetConfig.okHttpClient
    @JvmField var converter = NetConfig.converter
    lateinit var httpUrl: HttpUrl.Builder
    var downloadDir: File? = null
    var downloadName: String? = null
    val downloadListeners = mutableListOf<ProgressListener>()
    var cacheMode: CacheMode? = null
    /** The cache's key of this request (its URL when none is set). */
    var cacheKey: String? = null
    /** How long a cached reply answers, in ms. */
    var cacheValidTime = 0L

    fun setUrl(url: String) {
        httpUrl = url.toHttpUrl().newBuilder()
    }

    /** An absolute URL as it is, else a path under [NetConfig.host]. */
    fun setPath(path: String) = setUrl(if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path)

    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun setDownloadDir(dir: String) {
        downloadDir = File(dir)
    }

    fun setDownloadFileName(name: String) {
        downloadName = name
    }

    fun addDownloadListener(listener: ProgressListener) {
        downloadListeners += listener
    }

    /** A query parameter; a body request sends it as a form field. */
    open fun param(name: String, value: Any?) {
        httpUrl.addQueryParameter(name, value?.toString())
    }

    protected open fun body(): RequestBody? = null

    fun buildRequest(): Request =
        okHttpRequest.method(method.name, body()).url(httpUrl.build()).tag(BaseRequest::class.java, this).build()
}

class UrlRequest : BaseRequest()

class BodyRequest : BaseRequest() {
    var body: RequestBody? = null
    private val form = FormBody.Builder()

    override fun param(name: String, value: Any?) {
        form.add(name, value.toString())
    }

    fun json(body: String?) {
        this.body = body?.toRequestBody(MediaConst.JSON)
    }

    fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()).toString())

    override fun body() = body ?: form.build()
}
