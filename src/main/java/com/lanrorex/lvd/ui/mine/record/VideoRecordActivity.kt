package com.lanrorex.lvd.ui.mine.record

import androidx.appcompat.app.AppCompatActivity

/** The watch records (the mine tab opens it). */
class VideoRecordActivity : AppCompatActivity()
