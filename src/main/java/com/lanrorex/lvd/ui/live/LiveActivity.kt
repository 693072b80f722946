package com.lanrorex.lvd.ui.live

import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityLiveBinding
import com.zenrolin.jianying.R

/** The 直播 screen the discover tab opens: its layout only. */
class LiveActivity : LBaseActivity<ActivityLiveBinding>(R.layout.activity_live)
