/*
 * Opens the player for a tapped video and passes the video's vod_id in the intent extras under the
 * key "vodId".
 */
package com.lanrorex.lvd.ui.classify

import android.content.Intent

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyContent
import com.lanrorex.lvd.ui.player.PlayerActivity

import intents.putExtras

class VideoClickAction(
    private val fragment: ClassifyFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = viewHolder.getModel<ClassifyContent.Video>()
        val params = arrayOf<Pair<String, Any?>>("vodId" to item.vod_id)
        val context = fragment.context
        // Without an attached context, an empty Intent is built and started instead of the player
        // intent.
        val intent = if (context != null) {
            Intent(context, PlayerActivity::class.java).also {
                // params always holds exactly one pair here, so this check always passes.
                if (params.isNotEmpty()) {
                    it.putExtras(*params)
                }
            }
        } else {
            Intent()
        }
        fragment.startActivity(intent)
    }
}
