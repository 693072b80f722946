/*
 * Opens the player screen for a tapped list item and passes that item's vod_id under the "vodId"
 * extra. An instance serves as the list's click callback, called with the view holder and the
 * position.
 */
package com.lanrorex.lvd.ui.classify

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.lanrorex.lvd.bean.Morevod
import com.lanrorex.lvd.ui.player.PlayerActivity
import intents.putExtras

internal class MoreItemClickListener(
    private val activity: MoreActivity,
) : (BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        // The item bound to this holder is read as a Morevod, so the list must hold Morevod items.
        val model = holder.getModel<Morevod>()
        val context: Context = activity
        val pairs = arrayOf<Pair<String, Any?>>("vodId" to model.vod_id)
        val intent = Intent(context, PlayerActivity::class.java)
        if (pairs.isNotEmpty()) {
            intent.putExtras(*pairs)
        }
        // A start from a non-Activity context needs a new task flag. With MoreActivity as the
        // context, this check is false.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
