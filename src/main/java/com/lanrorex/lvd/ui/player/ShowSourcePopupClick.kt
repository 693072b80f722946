/*
 * Click handler that opens a SourcePopup listing the current play bean's sources, with its current
 * sourceName. It passes a SourceChangeListener that forwards the user's pick to
 * activity.changeSource.
 */
package com.lanrorex.lvd.ui.player

import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lanrorex.lvd.ui.dialog.SourcePopup

class ShowSourcePopupClick(
    private val activity: PlayerActivity
) : kotlin.Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val mPlayBean = activity.viewModel.mPlayBean
        // 结果未使用
        activity.requireActivity()
        val popupInfo = PopupInfo()
        val view: BasePopupView = SourcePopup(
            activity.requireActivity(),
            mPlayBean.sourceList,
            mPlayBean.sourceName,
            SourceChangeListener(activity)
        )
        // A fresh PopupInfo is assigned before show(), so the popup uses default display settings.
        view.popupInfo = popupInfo
        view.show()
    }
}
