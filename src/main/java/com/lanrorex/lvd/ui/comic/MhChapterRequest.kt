/*
 * Runs one blocking GET through the Net library's UrlRequest and its OkHttp client, and returns
 * the body converted to a String. The request gets its URL, method and tag, then the optional
 * setup lambda, then the global interceptor, before it is built and executed.
 */
package com.lanrorex.lvd.ui.comic

import com.drake.net.NetConfig
import com.drake.net.converter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Executes a GET request for [url] and converts the response body to a String.
 */
class MhChapterRequest(
    private val url: String,
    private val config: Any?,
    private val setup: ((UrlRequest) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun request(scope: CoroutineScope): String {
        return run {
            val _request = UrlRequest()
            _request.setUrl(url)
            _request.method = Method.GET
            _request.setTag(config)

            setup?.invoke(_request)
            // The interceptor runs after setup, so it sees setup's changes and can override them.
            NetConfig.requestInterceptor?.interceptor(_request)

            val okHttpRequest = _request.buildRequest()
            // execute() blocks the calling thread, which is why callers wrap this in an
            // IO-dispatched async.
            val response = _request.okHttpClient.newCall(okHttpRequest).execute()
            try {
                response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
            } catch (throwable: Throwable) {
                // Cancellation and NetException propagate unchanged. Any other converter failure
                // is wrapped in a ConvertException that carries the response.
                when (throwable) {
                    is CancellationException, is NetException -> throw throwable
                    else -> throw ConvertException(
                        response,
                        "An unexpected error occurred in the converter",
                        throwable
                    )
                }
            }
        }
    }
}
