package com.lanrorex.lvd.ui.home

import com.drake.brv.PageRefreshLayout
import com.lanrorex.lvd.bean.Topic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import z0.AwaitableResult

/**
 * 专题详情加载协程
 */
class TopicDetailsLoader(
    private val topic: Topic,
    private val layout: PageRefreshLayout
) {
    suspend fun load(scope: CoroutineScope) {
        val url = "/api.php/v1.topics/topicDetails?type_ids=${topic.topic_rel_vod}"
        // A new SupervisorJob becomes this async's parent, so a failure here does not cancel the
        // caller's scope job and is thrown at await instead.
        val async = scope.async(Dispatchers.IO + SupervisorJob()) {
            TopicDetailsGetCoroutine(this, url, null, TopicDetailsConfigurator).fetch()
        }
        val result = AwaitableResult(async).await()
        layout.addData(result.topic_details)
    }
}
