/*
 * Click handler that ignores the clicked row and position and calls activity.feedBack().
 */
package com.lanrorex.lvd.ui.player

import com.drake.brv.BindingAdapter

class FeedbackClick(
    private val activity: PlayerActivity
) : kotlin.Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.feedBack()
    }
}
