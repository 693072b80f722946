/*
 * Click handler that opens the download popup, building a DownLoadPopup from the activity's
 * download and player view models.
 */
package com.lanrorex.lvd.ui.player

import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lanrorex.lvd.ui.player.dialog.DownLoadPopup

class DownloadPopupClick(
    private val activity: PlayerActivity
) : kotlin.Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 结果未使用
        activity.requireActivity()
        val popupInfo = PopupInfo()
        val view: BasePopupView = DownLoadPopup(
            activity.requireActivity(),
            activity.downViewModel,
            activity.viewModel
        )
        // A fresh PopupInfo is set before show(), so the popup is shown with default settings.
        view.popupInfo = popupInfo
        view.show()
    }
}
