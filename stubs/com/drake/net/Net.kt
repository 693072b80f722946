/*
 * Replacement of drake Net (com.drake.net, not served), on OkHttp: the global configuration and the
 * Get/Post/Put requests the app's callers use, each run on the IO dispatcher and read through await(), with a reply cache on disk.
 */
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.RequestInterceptor
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.encodeUtf8
import java.io.File
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object NetConfig {
    /** The address that relative paths are resolved against. */
    @JvmField var host: String = ""
    @JvmField var converter: NetConverter = NetConverter
    @JvmField var okHttpClient: OkHttpClient = OkHttpClient()
    /** Sees every request just before it is sent. */
    @JvmField var requestInterceptor: RequestInterceptor? = null
    /** Where replies of requests with a cache mode are kept; null: no cache. */
    @JvmField var cacheDir: File? = null
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    async(Dispatchers.IO + SupervisorJob()) { UrlRequest().setup(path, Method.GET, tag, block).execute(typeOf<M>().javaType) }

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    async(Dispatchers.IO + SupervisorJob()) { BodyRequest().setup(path, Method.POST, tag, block).execute(typeOf<M>().javaType) }

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Put(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    async(Dispatchers.IO + SupervisorJob()) { BodyRequest().setup(path, Method.PUT, tag, block).execute(typeOf<M>().javaType) }

@PublishedApi
internal fun <R : BaseRequest> R.setup(path: String, method: Method, tag: Any?, block: (R.() -> Unit)?) = apply {
    setPath(path)
    this.method = method
    setTag(tag)
    block?.invoke(this)
}

/** Sends the request (on the calling thread) and converts the reply to [type] with the request's converter. */
@Suppress("UNCHECKED_CAST")
fun <M> BaseRequest.execute(type: Type): M {
    NetConfig.requestInterceptor?.interceptor(this)
    val request = buildRequest()
    val cache = NetConfig.cacheDir?.takeIf { cacheMode != null }?.let { File(it, (cacheKey ?: request.url.toString()).encodeUtf8().md5().hex()) }
    val response = if (cache != null && cache.exists() && System.currentTimeMillis() - cache.lastModified() < cacheValidTime) {
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(cache.readBytes().toResponseBody()).build()
    } else okHttpClient.newCall(request).execute().let {
        if (cache == null || !it.isSuccessful) return@let it
        val body = it.body!!.bytes()
        cache.parentFile!!.mkdirs()
        cache.writeBytes(body)
        it.newBuilder().body(body.toResponseBody(it.body!!.contentType())).build()
    }
    try {
        return response.request.converter().onConvert<M>(type, response) as M
    } catch (e: Throwable) {
        if (e is CancellationException || e is NetException) throw e
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

/** The converter of the request this OkHttp request was built from. */
fun Request.converter(): NetConverter = tag(BaseRequest::class.java)?.converter ?: NetConfig.converter
