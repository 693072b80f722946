/*
 * Runs a Get for the topic list: fetch starts it in the given scope and suspends until the parsed
 * TopicBean arrives, rethrowing failures.
 */
package com.lanrorex.lvd.ui.home

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.lanrorex.lvd.bean.TopicBean
import kotlinx.coroutines.CoroutineScope

/**
 * 专题列表协程网络请求类
 *
 * 封装专题列表请求的网络逻辑。
 */
class TopicListGetCoroutine(
    private val scope: CoroutineScope,
    private val url: String,
    private val param: Any?,
    private val config: ((UrlRequest) -> Unit)?
) {
    suspend fun fetch(): TopicBean = scope.Get<TopicBean>(url, param, config).await()
}
