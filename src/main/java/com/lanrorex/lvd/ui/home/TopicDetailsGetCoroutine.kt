/*
 * Runs a Get for topic details: fetch starts the request in the given scope and suspends until the
 * parsed TopicDetails arrives, rethrowing any failure.
 */
package com.lanrorex.lvd.ui.home

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.lanrorex.lvd.bean.TopicDetails
import kotlinx.coroutines.CoroutineScope

/**
 * 专题详情协程网络请求类
 *
 * 封装专题详情请求的网络逻辑。
 */
class TopicDetailsGetCoroutine(
    private val scope: CoroutineScope,
    private val url: String,
    private val param: Any?,
    private val config: ((UrlRequest) -> Unit)?
) {
    suspend fun fetch(): TopicDetails = scope.Get<TopicDetails>(url, param, config).await()
}
