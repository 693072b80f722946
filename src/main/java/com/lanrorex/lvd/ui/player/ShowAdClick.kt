/*
 * Click handler that ignores the row and position and always calls activity.showAd with 1.
 */
package com.lanrorex.lvd.ui.player

import com.drake.brv.BindingAdapter

class ShowAdClick(
    private val activity: PlayerActivity
) : kotlin.Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.showAd(1)
    }
}
