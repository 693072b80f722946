/*
 * Shows the same source rows along the right edge at full height, built with sourceRows; taps go
 * to SourceRightItemClick.
 */
package com.lanrorex.lvd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView
import com.welvivio.video.bean.PlayBean
import com.zenrolin.jianying.R

/** The sources along the right edge in full screen; the one playing can't be picked again. */
@SuppressLint("ViewConstructor")
class SourceRightPopup(
    context: Context,
    private val sourceList: List<PlayBean.SourceBean>,
    val callback: (Int, Int) -> Unit
) : BasePopupView(context) {
    override fun getImplLayoutId() = R.layout.popup_right_source

    /**
     * END rather than RIGHT, so the side follows the layout direction.
     */
    override fun getPopupGravity() = Gravity.END

    override fun getPopupHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreate() {
        super.onCreate()
        // Every source with checkSource set is shown selected.
        sourceRows(popupImplView.findViewById(R.id.recycler_source), sourceList, SourceRightItemClick(this)) { it.checkSource }
    }
}
