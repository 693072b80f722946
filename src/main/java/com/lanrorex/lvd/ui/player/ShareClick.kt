/*
 * Click handler that opens ShareActivity from the player.
 */
package com.lanrorex.lvd.ui.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.ui.share.ShareActivity
import intents.putExtras

class ShareClick(
    private val activity: PlayerActivity
) : kotlin.Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val context: Context = activity
        // 不带额外参数
        val pairs = emptyArray<Pair<String, Any?>>()
        val intent = Intent(context, ShareActivity::class.java)
        // pairs is always empty here, so no extras are added.
        if (pairs.isNotEmpty()) {
            intent.putExtras(*pairs)
        }
        // context is the PlayerActivity, so NEW_TASK is not added; it is needed only when starting
        // from a non-Activity context.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
