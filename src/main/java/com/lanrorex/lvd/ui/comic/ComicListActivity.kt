package com.lanrorex.lvd.ui.comic

import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityComicListBinding
import com.zenrolin.jianying.R

/** The 漫画 screen the discover tab opens: its layout only. */
class ComicListActivity : LBaseActivity<ActivityComicListBinding>(R.layout.activity_comic_list)
