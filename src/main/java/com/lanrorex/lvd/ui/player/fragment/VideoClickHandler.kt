/*
 * Opens the player for a tapped liked video, passing its id as the vodId extra. It then posts an
 * event on the finish key of the event bus.
 */
package com.lanrorex.lvd.ui.player.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.lvd.bean.DetailsBean
import com.lanrorex.lvd.ui.player.PlayerActivity
import intents.putExtras

class VideoClickHandler(private val fragment: PlayerFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val video = holder.getModel<DetailsBean.Likes.LikeVideo>()
        val context = fragment.context
        val intent = if (context != null) {
            Intent(context, PlayerActivity::class.java).also {
                it.putExtras("vodId" to video.vod_id)
            }
        } else {
            Intent()
        }
        fragment.startActivity(intent)
        // The event is posted after startActivity, so listeners on the finish key react only once
        // the new player screen has already been requested.
        LiveEventBus.get<String>("finish").post("")
    }
}
