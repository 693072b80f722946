package com.lanrorex.lvd.ui.mine.person

import androidx.appcompat.app.AppCompatActivity

/** The signed-in user's profile (the mine tab opens it). */
class PersonActivity : AppCompatActivity()
