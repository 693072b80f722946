package com.lanrorex.lvd.ui.home

import a1.NetRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.lanrorex.lvd.bean.TopicDetails
import d.ResponseConverters
import i7.ModelAccessor
import kotlinx.coroutines.CoroutineScope
import m5.RequestBuilder
import m5.RequestScopeHelper
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

/**
 * 专题详情协程网络请求类
 *
 * 封装专题详情请求的网络逻辑。
 */
class TopicDetailsGetCoroutine(
    private val scope: CoroutineScope,
    private val url: String,
    private val param: Any?,
    private val config: ((NetRequest) -> Unit)?
) {
    suspend fun fetch(): TopicDetails {
        val netRequest = ModelAccessor.createRequest(scope)
        netRequest.url = url
        netRequest.mode = 1
        RequestScopeHelper.bind(scope.coroutineContext, ab.y_2.a_2.n, netRequest, param)
        // The caller's config runs after scope binding, and the optional hook below runs last, so
        // it sees the final request.
        config?.invoke(netRequest)
        r0.b_2.h?.a(netRequest)

        val request = RequestBuilder.build(TopicDetails::class.java, netRequest.url, netRequest)
        val call = netRequest.client.newCall(request)
        // execute() blocks the thread, which is why callers run fetch on Dispatchers.IO.
        val response = call.execute()

        return try {
            val converter = ResponseConverters.converterFor(response.request())
            val type = typeOf<TopicDetails>()
            converter.convert(type, response) as TopicDetails
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
