package com.lanrorex.lvd.ui.mine

import androidx.appcompat.app.AppCompatActivity

/** The downloads (the mine tab opens it). */
class DownloadListActivity : AppCompatActivity()
