package com.lanrorex.lvd.ui.comic

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class NovelContentRequest(
    private val url: String,
    private val config: Any?,
    private val setup: ((a1.e) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun request(scope: CoroutineScope): String {
        return run {
            val _request = i7.d0_2.a(scope)
            _request.h(url)
            _request.c = 1
            m5.b_2.a(scope.coroutineContext, ab.y_2.a_2.n, _request, config)

            setup?.invoke(_request)
            // Runs after the caller's setup, so any changes setup made are visible here.
            r0.b_2.h?.a(_request)

            val okHttpRequest = m5.a_2.a(String::class.java, _request.d, _request)
            // Blocks the calling thread until the response arrives.
            val response = _request.e.newCall(okHttpRequest).execute()
            try {
                d.b_2.a(response.request).a(typeOf<String>().javaType, response) as String
            } catch (throwable: Throwable) {
                // Cancellation and network failures are rethrown as is. Other converter errors
                // become ConvertException carrying the response.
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
