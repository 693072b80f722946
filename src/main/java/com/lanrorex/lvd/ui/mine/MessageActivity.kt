package com.lanrorex.lvd.ui.mine

import androidx.appcompat.app.AppCompatActivity

/** The messages (the mine tab opens it). */
class MessageActivity : AppCompatActivity()
