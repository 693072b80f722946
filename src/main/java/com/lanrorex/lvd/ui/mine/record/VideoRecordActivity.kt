package com.lanrorex.lvd.ui.mine.record

import android.os.Bundle
import app.storage.LocalDataManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.bean.VideoRecordBean
import com.lanrorex.lvd.databinding.ActivityVideoRecordBinding
import com.lanrorex.lvd.ui.mine.RecordUtils
import com.lanrorex.lvd.ui.mine.VideoDetailActivity
import com.zenrolin.jianying.R

/** The watch records, newest first (the mine tab opens it); a record opens its video as the mine tab's row does. */
class VideoRecordActivity : LBaseActivity<ActivityVideoRecordBinding>(R.layout.activity_video_record) {
    override fun initView(savedInstanceState: Bundle?) {
        setTitleView(mBinding.titleBar)
        mBinding.recyclerRecord.linear().setup {
            addType<VideoRecordBean>(R.layout.video_record_item)
            onClick(R.id.record_item) {
                VideoDetailActivity.startActivity(this@VideoRecordActivity, RecordUtils.toString(getModel()))
            }
        }.models = LocalDataManager.getAllRecords()
    }
}
