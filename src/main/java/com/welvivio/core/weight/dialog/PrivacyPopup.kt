package com.welvivio.core.weight.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import clicks.clickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import com.welvivio.core.R

/** The privacy consent at first start: agree or cancel, each closing the popup. */
@SuppressLint("ViewConstructor")
class PrivacyPopup(activity: Activity, private val listener: OnPrivacyListener) : CenterPopupView(activity) {
    interface OnPrivacyListener {
        fun agree()
        fun cancel()
    }

    override fun getImplLayoutId() = R.layout.popup_privacy

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_agree).clickNoRepeat {
            dismiss()
            listener.agree()
        }
        findViewById<TextView>(R.id.tv_disagree).clickNoRepeat {
            dismiss()
            listener.cancel()
        }
    }
}
