package com.lanrorex.lvd.ui.home

import app.ads.AdConfig
import app.ads.AdManager
import com.bumptech.glide.manager.g
import com.drake.brv.PageRefreshLayout
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.lanrorex.lvd.bean.Banner
import com.lanrorex.lvd.bean.HomeBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the home data for the type of [fragment], adds ad entries when ads
 * are enabled and appends the result to [layout].
 */
class HomeDataLoader(
    private val fragment: TypeFragment,
    private val layout: PageRefreshLayout,
) {

    private object RequestConfigurer : (UrlRequest) -> Unit {
        override fun invoke(it: UrlRequest) {
            g.d(it)
        }
    }

    suspend fun load(scope: CoroutineScope) {
        val newData: ArrayList<Any> = arrayListOf()
        val data = scope.Get<HomeBean>(
            "/api.php/v1.home/data?type_id=${fragment.type.type_id}", null, RequestConfigurer
        ).await()
        //Banner
        if (AdConfig.adHomeNative && !g.b()) {
            // Every AdManager created here is kept in the fragment's controllers.
            val adView = AdManager(fragment.requireActivity())
            this.fragment.controllers.add(adView)
            // Added before the HomeBean is queued, so the header binds with this extra banner.
            data.banners.add(Banner(2, adConfig = adView, targetUrl = "\u5e7f\u544a"))
        }
        // HomeBean goes first so it binds as the header; the sections follow it.
        newData.add(data)
        //광고
        if (AdConfig.adHomeNative && !g.b()) {
            // Only sections with at least one vertical_lands entry get an ad, one AdManager each.
            data.verLandList.forEach { vwItem ->
                if (vwItem.vertical_lands.isNotEmpty()) {
                    val adView = AdManager(fragment.requireActivity())
                    this.fragment.controllers.add(adView)
                    vwItem.ad = adView
                }
            }
        }
        newData.addAll(data.verLandList)
        // Appends to the layout's data; the home data has one page only.
        layout.addData(newData) { false }
    }
}
