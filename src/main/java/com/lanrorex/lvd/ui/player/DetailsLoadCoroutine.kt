/*
 * Fetches a video's details and turns them into player state and list rows. The response fills
 * PlayModel's record and collect beans, may rebuild the controller when live mode changes,
 * prepends a source per playable URL group, then hands the detail, an ad, the comment hint and
 * cached comments to the layout as one page.
 */
package com.lanrorex.lvd.ui.player

import app.ads.AdManager
import com.bumptech.glide.manager.g
import com.drake.brv.PageRefreshLayout
import com.drake.net.Get
import com.welvivio.video.bean.AdBean
import com.lanrorex.lvd.bean.DetailsBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadDetails(
    activity: PlayerActivity,
    layout: PageRefreshLayout
) {
    val await = Get<DetailsBean>(
        "/api.php/v1.player/details?vod_id=" + activity.vodId
    ) { g.d(this) }.await()
    activity.playModel.setRecordAndCollectBean(await)
    // Controls are rebuilt only when the live flag changes.
    if (activity.isLive != await.live) {
        activity.isLive = await.live
        // Drop the current control components before they are rebuilt for the new mode
        val controller = activity.controller
        for ((component, _) in controller.controlComponents) {
            controller.removeView(component.getView())
        }
        controller.controlComponents.clear()
        activity.controller.applyLiveMode(activity.isLive)
    }
    // Inserting at index 0 reverses the order: for [A, B, C] where B has no urls, sourceList
    // starts [C, A, ...].
    await.playBean.sourceList.let {
        await.detail.play_url_list.let { playUrlList ->
            playUrlList.filter { playUrl -> playUrl.urls.isNotEmpty() }
                .forEach { playUrl ->
                    it.add(
                        0,
                        activity.playModel.getSourceBean(playUrl, activity.vodId)
                    )
                }
        }
    }
    activity.detail = await.detail
    activity.controller.setFullScreen(activity.detail.type_id == 7)
    activity.detail.commentCount = 1
    activity.detailsList.add(activity.detail)
    // Series and title are set only when a source exists, and a null record source name becomes
    // blank.
    if (await.playBean.sourceList.isNotEmpty()) {
        val playBean = await.playBean
        activity.viewModel.selSeriesData(
            playBean,
            activity.playModel.recordBean.sourceName ?: "",
            activity.playModel.recordBean.seriesName
        )
        activity.viewModel.setTitleAndImg(
            activity.detail.vod_id,
            activity.detail.vod_name,
            activity.detail.vod_pic
        )
    }
    activity.detailsList.add(AdBean(0, AdManager(activity.requireActivity())))
    val commentSpan: CharSequence = activity.playModel.getCommentSpan()
    activity.detailsList.add(commentSpan)
    if (activity.commentList.isNotEmpty()) {
        activity.detailsList.addAll(activity.commentList)
    }
    // The lambda returns false, so no further page is expected.
    layout.addData(activity.detailsList) {
        false
    }
}
