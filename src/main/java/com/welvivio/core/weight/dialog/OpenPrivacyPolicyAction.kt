/*
 * Click handler that starts PrivacyActivity from the popup's activity with one "type" extra set to
 * "YSZC". The isNotEmpty check always passes for this one-element array.
 */
package com.welvivio.core.weight.dialog

import android.content.Intent
import android.view.View

import com.welvivio.core.ui.PrivacyActivity

import intents.putExtras

/**
 * Opens [PrivacyActivity] with type "YSZC".
 */
class OpenPrivacyPolicyAction(private val popup: PrivacyPopup) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = popup.activity
        val intent = Intent(context, PrivacyActivity::class.java)
        val extras = arrayOf("type" to "YSZC")
        if (extras.isNotEmpty()) {
            intent.putExtras(*extras)
        }
        context.startActivity(intent)
    }
}
