/*
 * Handles taps in the source popup. Only rows using the video_source_item layout react by sending
 * the source's index with 0 to the callback and closing the popup.
 */
package com.lanrorex.lvd.ui.dialog

import com.drake.brv.BindingAdapter
import com.welvivio.video.bean.PlayBean
import com.zenrolin.jianying.R
import kotlin.jvm.internal.Lambda

class SourcePopupItemClick(val popup: SourcePopup) :
    Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Number, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Number) {
        // Rows of any other view type fall through the when and do nothing.
        when (holder.itemViewType) {
            R.layout.video_source_item -> {
                val source = holder.getModel<PlayBean.SourceBean>()
                popup.callback.invoke(source.sourceIndex, 0)
                popup.dismiss()
            }
        }
    }
}
