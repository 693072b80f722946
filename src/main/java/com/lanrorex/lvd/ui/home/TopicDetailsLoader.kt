/*
 * Loads one topic's videos by building the details URL from topic_rel_vod, awaiting the Get
 * wrapper, then appending topic_details to the refresh layout.
 */
package com.lanrorex.lvd.ui.home

import com.drake.brv.PageRefreshLayout
import com.lanrorex.lvd.bean.Topic
import kotlinx.coroutines.CoroutineScope

/**
 * 专题详情加载协程
 */
class TopicDetailsLoader(
    private val topic: Topic,
    private val layout: PageRefreshLayout
) {
    suspend fun load(scope: CoroutineScope) {
        val url = "/api.php/v1.topics/topicDetails?type_ids=${topic.topic_rel_vod}"
        // Runs in the caller's scope; if the request fails the exception propagates and nothing is
        // added.
        val result = TopicDetailsGetCoroutine(scope, url, null, TopicDetailsConfigurator).fetch()
        // A topic's videos come on one page.
        layout.addData(result.topic_details) { false }
    }
}
