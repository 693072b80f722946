package com.lanrorex.lvd.ui.game

import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityGameBinding
import com.zenrolin.jianying.R

/** The 游戏 screen the discover tab opens: its layout only. */
class GameActivity : LBaseActivity<ActivityGameBinding>(R.layout.activity_game)
