package com.lanrorex.lvd.ui.mine.download

import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityDownBinding
import com.zenrolin.jianying.R

/** The download list (the main screen's "down" shortcut opens it). */
class DownActivity : LBaseActivity<ActivityDownBinding>(R.layout.activity_down)
