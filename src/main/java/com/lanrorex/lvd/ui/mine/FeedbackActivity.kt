package com.lanrorex.lvd.ui.mine

import androidx.appcompat.app.AppCompatActivity

/** Requests for films (the mine tab opens it). */
class FeedbackActivity : AppCompatActivity()
