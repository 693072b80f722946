/*
 * Fetches one page of filtered videos with a POST and appends it to the paging refresh layout,
 * which supplies the page index.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.PageRefreshLayout
import com.drake.net.Post
import com.lanrorex.lvd.bean.ClassifyContent
import kotlinx.coroutines.CoroutineScope

class LoadContentCoroutine2(
    private val refreshLayout: PageRefreshLayout,
    private val fragment: ClassifyFragment) {

    suspend fun load(scope: CoroutineScope) {
        // The page number comes from the layout's index, so the same call serves both the first
        // load and later pages.
        val url = "/api.php/v1.classify/content?page=" + refreshLayout.index
        val deferred = scope.Post<ClassifyContent>(url, null, ContentRequestConfig(fragment, url))

        val result = deferred.await()
        // Paging continues only while a page returns at least one video.
        refreshLayout.addData(
            result.video_list,
            hasMore = HasVideosPredicate(result)
        )

    }
}
