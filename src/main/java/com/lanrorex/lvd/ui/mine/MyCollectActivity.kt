package com.lanrorex.lvd.ui.mine

import androidx.appcompat.app.AppCompatActivity

/** The collected videos (the mine tab opens it). */
class MyCollectActivity : AppCompatActivity()
