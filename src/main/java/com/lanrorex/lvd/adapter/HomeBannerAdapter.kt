/*
 * Fills the home screen's banner carousel. The banner library asks onCreateHolder for a page
 * inflated from home_banner_item, then calls onBindView with each Banner to fill it. A page holds
 * an image, a caption and a native ad view, and the Banner's type decides which of them carry
 * content.
 */
package com.lanrorex.lvd.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import com.anythink.nativead.api.ATNativeView
import com.bumptech.glide.Glide
import com.lanrorex.lvd.bean.Banner
import com.youth.banner.adapter.BannerAdapter
import com.zenrolin.jianying.R

/** The home banner's pages: a video's picture and name, or for an ad banner (type 2) its native ad. */
class HomeBannerAdapter(private val activity: Activity, banners: List<Banner>) :
    BannerAdapter<Banner, HomeBannerAdapter.Holder>(banners) {

    /**
     * Looks the three views up once per inflated page, so binding a recycled page needs no
     * lookups.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_banner)
        val title: TextView = view.findViewById(R.id.tv_banner)
        val ad: ATNativeView = view.findViewById(R.id.ad_banner)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.home_banner_item, parent, false))

    /**
     * With type 2 the ad view is shown, the caption takes targetUrl and the native ad loads into
     * the ad view. Any other type hides the ad view and loads vod_pic through Glide. A type 2
     * banner with a null adConfig loads nothing.
     */
    override fun onBindView(holder: Holder, data: Banner, position: Int, size: Int) {
        val ad = data.type == 2
        holder.ad.visibility = if (ad) View.VISIBLE else View.GONE
        holder.title.text = if (ad) data.targetUrl else data.vod_name
        if (ad) data.adConfig?.loadNativeAd(AdConfig.nativeId, holder.ad)
        else Glide.with(activity).load(data.vod_pic).into(holder.image)
    }
}
