/*
 * Picks the binding work for each home row from its layout type. The header row gets a banner
 * adapter built from the HomeBean's banners and a click listener tied to the fragment. Each
 * section row puts its item list into its nested list and may load a native ad. The ad field is
 * cast to AdManager, the type HomeDataLoader stores there, so any other value in it would fail the
 * cast.
 */
package com.lanrorex.lvd.ui.home

import app.ads.AdConfig
import app.ads.AdManager
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.adapter.HomeBannerAdapter
import com.lanrorex.lvd.bean.HomeBean
import com.lanrorex.lvd.bean.LandList
import com.lanrorex.lvd.bean.VerLand
import com.lanrorex.lvd.bean.VerticalList
import com.lanrorex.lvd.databinding.BinderLandItemBinding
import com.lanrorex.lvd.databinding.BinderVerLandItemBinding
import com.lanrorex.lvd.databinding.BinderVerticalItemBinding
import com.lanrorex.lvd.databinding.HomeHeaderBannerBinding
import com.zenrolin.jianying.R
import listener.BannerClickListener
import com.drake.brv.utils.models

/**
 * Binds the home list items of [TypeFragment]: the banner header and the
 * vertical / land sections. A section that carries an ad loads it into its
 * ad container while the fragment is resumed.
 */
class HomeItemBinder(
    private val fragment: TypeFragment,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.home_header_banner -> {
                val model = holder.getModel<HomeBean>()
                val viewBinding = holder.getBinding<HomeHeaderBannerBinding>()
                // The adapter is only set on the first bind of this banner view, so later binds of
                // the same holder keep the first adapter and its banner list.
                if (viewBinding.bannerHome.adapter == null) {
                    viewBinding.bannerHome.setAdapter(HomeBannerAdapter(fragment.requireActivity(), model.banners))
                    //OnBannerListener
                    viewBinding.bannerHome.setOnBannerListener(
                        BannerClickListener(this@HomeItemBinder.fragment)
                    )
                }
            }

            R.layout.binder_vertical_item -> {
                val model = holder.getModel<VerticalList>()
                val binding = holder.getBinding<BinderVerticalItemBinding>()
                // The ad loads on every bind while the fragment is resumed, so a row that scrolls
                // back into view calls loadNativeAd again for the same container.
                if (fragment.isResume && model.ad != null) {
                    (model.ad as AdManager).loadNativeAd(AdConfig.nativeId, binding.adContainer)
                }
                // Holders are reused across rows, so the nested list's models are set again on
                // every bind.
                binding.recHomeItem.models = model.verticals
            }

            R.layout.binder_land_item -> {
                val model = holder.getModel<LandList>()
                val binding = holder.getBinding<BinderLandItemBinding>()
                // The ad rule here matches the vertical row.
                if (fragment.isResume && model.ad != null) {
                    (model.ad as AdManager).loadNativeAd(AdConfig.nativeId, binding.adContainer)
                }
                binding.recHomeItem.models = model.lands
            }

            R.layout.binder_ver_land_item -> {
                val model = holder.getModel<VerLand>()
                val binding = holder.getBinding<BinderVerLandItemBinding>()
                if (fragment.isResume && model.ad != null) {
                    (model.ad as AdManager).loadNativeAd(AdConfig.nativeId, binding.adContainer)
                }
                binding.recHomeItem.models = model.vertical_lands
            }
        }
    }
}
