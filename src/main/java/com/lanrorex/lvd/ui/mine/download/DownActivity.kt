/*
 * Shows every stored download in a list under a title bar whose back button finishes the screen.
 * The list is loaded from LocalDataManager and loaded again whenever any DBDownLoadBean is posted
 * on the event bus, so state changes show up while the screen is open.
 */
package com.lanrorex.lvd.ui.mine.download

import android.content.Intent
import android.os.Bundle
import app.storage.LocalDataManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.OnTitleBarListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.bean.DBDownLoadBean
import com.lanrorex.lvd.databinding.ActivityDownBinding
import com.lanrorex.lvd.ui.player.PlayerActivity
import com.zenrolin.jianying.R

/** The download list (the main screen's "down" shortcut and the episode sheet open it); a finished one opens its video. */
class DownActivity : LBaseActivity<ActivityDownBinding>(R.layout.activity_down) {
    override fun initView(savedInstanceState: Bundle?) {
        setTitleView(mBinding.titleBar)
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() = finish()
        })
        mBinding.recyclerDown.linear().setup {
            addType<DBDownLoadBean>(R.layout.downloading_item)
            onClick(R.id.item_down) {
                val bean = getModel<DBDownLoadBean>()
                // Only state 5, a finished download per the class comment, opens the player;
                // tapping a row in any other state does nothing.
                if (bean.downState == 5) startActivity(Intent(context, PlayerActivity::class.java).putExtra("vodId", bean.videoId))
            }
        }
    }

    override fun initData() {
        mBinding.recyclerDown.models = LocalDataManager.getAllDownloads().toList()
    }

    override fun observerData() {
        // Each posted bean reloads the whole list from storage rather than updating one row.
        LiveEventBus.get(DBDownLoadBean::class.java).observe(this) { initData() }
    }
}
