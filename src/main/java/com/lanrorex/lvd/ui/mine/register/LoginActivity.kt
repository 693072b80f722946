package com.lanrorex.lvd.ui.mine.register

import androidx.appcompat.app.AppCompatActivity

/** Sign-in (the mine tab opens it). */
class LoginActivity : AppCompatActivity()
