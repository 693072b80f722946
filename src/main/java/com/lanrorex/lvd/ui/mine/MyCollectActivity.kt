/*
 * Lists the locally stored collected videos in a vertical list under a title bar.
 */
package com.lanrorex.lvd.ui.mine

import android.os.Bundle
import app.storage.LocalDataManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.bean.VideoCollectBean
import com.lanrorex.lvd.databinding.ActivityVideoCollectBinding
import com.zenrolin.jianying.R

/** The collected videos (the mine tab opens it). */
class MyCollectActivity : LBaseActivity<ActivityVideoCollectBinding>(R.layout.activity_video_collect) {
    override fun initView(savedInstanceState: Bundle?) {
        setTitleView(mBinding.titleBar)
        // The list is read from storage once, when the view is set up, and each VideoCollectBean
        // row uses video_collect_item.
        mBinding.recyclerCollect.linear().setup { addType<VideoCollectBean>(R.layout.video_collect_item) }.models =
            LocalDataManager.getAllCollects()
    }
}
