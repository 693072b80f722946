/*
 * Builds a policy screen in code with no layout file: a title bar above scrolling text, both
 * chosen by the extra passed in the intent.
 */
package com.welvivio.core.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

/** A policy page; the extra "type" names which (MZSM, YHGY, YHXY, YSZC): its title and, below it, its text; back closes it. */
class PrivacyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = TitleBar(this)
        // A missing or unrecognised type falls into else and shows the privacy policy.
        val (title, text) = when (intent.getStringExtra("type")) {
            "MZSM" -> "免责声明" to R.string.policy_mzsm
            "YHGY" -> "用户公约" to R.string.policy_yhgy
            "YHXY" -> "用户协议" to R.string.policy_yhxy
            else -> "隐私政策" to R.string.policy_yszc
        }
        bar.titleView.text = title
        bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() = finish()
        })
        // 16dp in pixels, truncated; at density 2.5 it is 40px, the text's padding on each side,
        // and the bar is three times that, 120px (48dp).
        val pad = (16 * resources.displayMetrics.density).toInt()
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3))
        page.addView(ScrollView(this).apply { addView(TextView(context).apply { setText(text); setPadding(pad, pad, pad, pad) }) })
        setContentView(page)
    }
}
