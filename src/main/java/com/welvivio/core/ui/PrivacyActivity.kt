package com.welvivio.core.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/** A policy page; the extra "type" names which (MZSM, YHGY, YHXY, YSZC): its title, and back closes it. */
class PrivacyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = TitleBar(this)
        bar.titleView.text = when (intent.getStringExtra("type")) {
            "MZSM" -> "免责声明"
            "YHGY" -> "用户公约"
            "YHXY" -> "用户协议"
            else -> "隐私政策"
        }
        bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() = finish()
        })
        setContentView(bar)
    }
}
