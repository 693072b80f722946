/*
 * A centred consent popup that turns two marked phrases in its text into tappable links and
 * reports the user's choice through OnPrivacyListener.
 */
package com.welvivio.core.weight.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import clicks.clickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import com.welvivio.core.R

/** The privacy consent at first start: its 《用户协议》 and 《隐私政策》 open their pages; agree or cancel, each closing the popup. */
@SuppressLint("ViewConstructor")
class PrivacyPopup(activity: Activity, private val listener: OnPrivacyListener) : CenterPopupView(activity) {
    interface OnPrivacyListener {
        fun agree()
        fun cancel()
    }

    override fun getImplLayoutId() = R.layout.popup_privacy

    override fun onCreate() {
        super.onCreate()
        val privacy = findViewById<TextView>(R.id.tv_privacy)
        val text = SpannableString(privacy.text)
        for ((word, action) in listOf("《用户协议》" to OpenUserAgreementAction(this), "《隐私政策》" to OpenPrivacyPolicyAction(this))) {
            // Both phrases must appear in the layout's text: a missing one gives -1 here, and
            // setSpan then throws IndexOutOfBoundsException.
            val start = text.indexOf(word)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action(widget)
            }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        privacy.text = text
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        privacy.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agree).clickNoRepeat {
            // Each button dismisses the popup first and then calls its listener method, agree or
            // cancel.
            dismiss()
            listener.agree()
        }
        findViewById<TextView>(R.id.tv_disagree).clickNoRepeat {
            dismiss()
            listener.cancel()
        }
    }
}
