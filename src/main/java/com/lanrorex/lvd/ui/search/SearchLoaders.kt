/*
 * Two suspend loaders of the search screen. One fetches hot words, keeps them on the activity and
 * appends them, merged with the history, to the page layout. The other loads suggestions for the
 * typed words.
 */
package com.lanrorex.lvd.ui.search

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.models
import com.drake.net.Get
import com.lanrorex.lvd.bean.HotData
import com.lanrorex.lvd.bean.SearchTip
import com.lanrorex.lvd.databinding.ActivitySearchBinding
import kotlinx.coroutines.CoroutineScope
import java.net.URLEncoder

/** The hot words, shown after the search history. */
suspend fun CoroutineScope.loadHotData(activity: SearchActivity, layout: PageRefreshLayout) {
    val hot = Get<HotData>("/api.php/v1.search/hot").await()
    activity.hotBeans = hot.hotData
    layout.addData(activity.getHistory(hot.hotData)) { false }
}

/** Suggestions for the typed words. */
suspend fun CoroutineScope.loadTipContent(activity: SearchActivity, binding: ActivitySearchBinding) {
    // The words are URL-encoded as UTF-8 so that spaces and other characters survive in the query.
    val tips = Get<List<SearchTip>>("/api.php/v1.search/tips?wd=" + URLEncoder.encode(activity.name, "UTF-8")).await()
    binding.recyclerSearchTip.models = tips
    if (tips.isEmpty()) binding.stateTip.showEmpty() else binding.stateTip.showContent()
}
