/*
 * Fetches one page of videos for the activity by posting its current filter as JSON and appending
 * the results to the layout.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.PageRefreshLayout
import com.drake.net.Post
import com.google.gson.Gson
import com.lanrorex.lvd.bean.ClassifyContent
import kotlinx.coroutines.CoroutineScope

/**
 * 获取影视列表
 */
class LoadContentCoroutine(
    private val layout: PageRefreshLayout,
    private val activity: ClassifyActivity
) {

    suspend fun load(scope: CoroutineScope) {
        val url =
            "/api.php/v1.classify/content?page=${layout.index}"
        val content = scope.Post<ClassifyContent>(url) {
            val jsonBody = Gson().toJson(activity.postClassifyContent)
            json(jsonBody)
            com.bumptech.glide.manager.g.c(this, "$jsonBody--$url")
        }.await()
        // The lambda reports whether more pages exist, so an empty video_list ends paging.
        layout.addData(content.video_list) { content.video_list.isNotEmpty() }
    }
}
