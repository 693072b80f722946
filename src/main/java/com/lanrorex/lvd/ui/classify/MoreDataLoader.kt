/*
 * Fetches one page of video items for the activity's category and appends it to the refresh
 * layout. The page number is read from the layout's own index, so the layout drives paging. load
 * suspends, so it must be called from a coroutine.
 */
package com.lanrorex.lvd.ui.classify

import com.bumptech.glide.manager.g
import com.drake.brv.PageRefreshLayout
import com.drake.net.Get
import com.lanrorex.lvd.bean.HomeMoreData
import com.lanrorex.lvd.databinding.ActivityMoreBinding
import kotlinx.coroutines.CoroutineScope

internal class MoreDataLoader(
    private val activity: MoreActivity,
    private val layout: PageRefreshLayout,
    private val binding: ActivityMoreBinding,
) {
    suspend fun load(scope: CoroutineScope) {
        // For example, typeId 3, page index 2 and hotvod 1 give
        // "...morevod?type_id=3&page=2&hotvod=1".
        val url = "/api.php/v1.home/morevod?type_id=" + activity.typeId +
            "&page=" + layout.index + "&hotvod=" + activity.hotvod
        val data = scope.Get<HomeMoreData>(url) {
            g.d(this)
        }.await()
        // An empty type name from the server leaves the current title unchanged.
        if (data.type_name.isNotEmpty()) binding.barMore.titleView.text = data.type_name
        // More pages exist while the last page still returned items
        layout.addData(data.morevodList) { data.morevodList.isNotEmpty() }
    }
}
