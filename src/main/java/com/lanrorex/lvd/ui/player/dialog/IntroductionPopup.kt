/*
 * A bottom popup that binds a video's detail bean into its layout and closes when the close icon
 * is tapped. With no detail passed, it shows a default-constructed one.
 */
package com.lanrorex.lvd.ui.player.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.core.BottomPopupView
import com.lanrorex.lvd.bean.DetailsBean
import com.lanrorex.lvd.databinding.IntroductionDialogBinding
import com.zenrolin.jianying.R

import clicks.clickNoRepeat as clicks
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class IntroductionPopup(
    context: Context,
    private val detail: DetailsBean.Detail = DetailsBean.Detail(),
) : BottomPopupView(context) {

    override fun getPopupHeight(): Int {
        // Height is 65% of the screen height, taken from context here.
        return (XPopupUtils.getScreenHeight(context) * 0.65).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.introduction_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // The layout is bound to the already-inflated popup view, not inflated again.
        val binding = IntroductionDialogBinding.bind(popupImplView)
        binding.bean = detail
        binding.ivClose.clicks {
            dismiss()
        }
    }
}
