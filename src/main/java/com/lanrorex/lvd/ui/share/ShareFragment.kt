package com.lanrorex.lvd.ui.share

import androidx.core.view.isVisible
import clicks.clickNoRepeat
import com.hjq.bar.OnTitleBarListener
import com.lanrorex.lvd.databinding.FragmentShareBinding
import com.lanrorex.lvd.ui.mine.UserInfoView
import com.welvivio.core.base.LazyBaseFragment
import com.zenrolin.jianying.R
import player.PlayerConfig
import store.AppStore

/**
 * The share and promotion page (the main screen's 推广 tab, and ShareActivity with "isShow", which also shows the back
 * button): the user's invitations, the invitation rewards of the config, the share text and link, and sharing.
 */
class ShareFragment : LazyBaseFragment<FragmentShareBinding>(R.layout.fragment_share) {
    override fun initBind() {
        val isShow = arguments?.getBoolean("isShow") ?: false
        mBinding.titleBar.leftView.isVisible = isShow
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() = requireActivity().finish()
        })
        mBinding.tvInvite.text = "已邀请：${AppStore.getUser().invNumber.ifEmpty { "0" }}人"
        mBinding.tvRules.text = with(PlayerConfig) {
            listOf(yqNumberYi to yqTimeYi, yqNumberEr to yqTimeEr, yqNumberSan to yqTimeSan, yqNumberSi to "")
                .filter { it.first.isNotEmpty() }
                .joinToString("\n") { (number, days) -> "邀请${number}人" + if (days.isEmpty()) "" else "，送${days}天会员" }
        }
        mBinding.tvShareMsg.text = PlayerConfig.shareMsg + PlayerConfig.shareUrl
        mBinding.tvShare.clickNoRepeat { UserInfoView(requireActivity()).showPopupWindow() }
    }
}
