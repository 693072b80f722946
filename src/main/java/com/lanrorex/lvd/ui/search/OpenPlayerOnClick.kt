/*
 * Handles a tap on a search result by reading the row's SearchBean.SearchData model and starting
 * PlayerActivity from the hosting SearchFragment, with the item's vod_id as the "vodId" extra.
 */
package com.lanrorex.lvd.ui.search

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.SearchBean
import com.lanrorex.lvd.ui.player.PlayerActivity
import intents.putExtras

class OpenPlayerOnClick(
    private val fragment: SearchFragment,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val data = holder.getModel<SearchBean.SearchData>()
        val params = arrayOf<Pair<String, Any?>>("vodId" to data.vod_id)
        val context = fragment.context
        val intent = if (context != null) {
            Intent(context, PlayerActivity::class.java).also {
                if (params.isNotEmpty()) {
                    it.putExtras(*params)
                }
            }
        } else {
            // A detached fragment has a null context, so an Intent with no target component is
            // built instead.
            Intent()
        }
        fragment.startActivity(intent)
    }
}
