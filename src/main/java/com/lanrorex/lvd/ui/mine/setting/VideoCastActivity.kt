/*
 * Shows a screen whose only wired behaviour is its title bar: the left button closes the activity,
 * while title and right clicks are ignored.
 */
package com.lanrorex.lvd.ui.mine.setting

import android.os.Bundle
import com.welvivio.core.base.BaseActivity
import com.lanrorex.lvd.databinding.ActivityVideoCastBinding
import com.zenrolin.jianying.R
import com.hjq.bar.OnTitleBarListener

class VideoCastActivity :
    BaseActivity<ActivityVideoCastBinding>(R.layout.activity_video_cast) {

    override fun initView(savedInstanceState: Bundle?) {
        //初始化顶部标题栏
        setTitleBar(mBinding.titleBar)

        //标题栏点击侦听
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() {
                // Finishing removes this screen, returning to the activity beneath it.
                finish()
            }

            override fun onTitleClick() {

            }

            override fun onRightClick() {

            }

        })
    }

}
