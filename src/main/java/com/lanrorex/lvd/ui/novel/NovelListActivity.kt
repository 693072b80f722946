package com.lanrorex.lvd.ui.novel

import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityNovelListBinding
import com.zenrolin.jianying.R

/** The 小说 screen the discover tab opens: its layout only. */
class NovelListActivity : LBaseActivity<ActivityNovelListBinding>(R.layout.activity_novel_list)
