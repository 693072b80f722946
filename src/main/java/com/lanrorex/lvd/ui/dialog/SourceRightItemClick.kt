/*
 * Handles taps in the right-side source popup. A source whose checkSource flag is false sends its
 * index with 0 to the callback and closes the popup.
 */
package com.lanrorex.lvd.ui.dialog

import com.drake.brv.BindingAdapter
import com.welvivio.video.bean.PlayBean
import kotlin.jvm.internal.Lambda

class SourceRightItemClick(val popup: SourceRightPopup) :
    Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Number, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Number) {
        val source = holder.getModel<PlayBean.SourceBean>()
        // When checkSource is true, the tap is ignored and the popup stays open.
        if (!source.checkSource) {
            popup.callback.invoke(source.sourceIndex, 0)
            popup.dismiss()
        }
    }
}
