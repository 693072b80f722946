/*
 * Opens PlayerActivity for the tapped VerticalLand row, passing the row model's vod_id as the
 * "vodId" extra.
 */
package com.lanrorex.lvd.ui.home

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.VerticalLand
import com.lanrorex.lvd.ui.player.PlayerActivity
import intents.putExtras

/** 点击条目后打开播放页 */
class VerticalLandClickHandler(private val fragment: TypeFragment) : (BindingAdapter.BindingViewHolder, Number) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Number) {
        val modelAccessor = holder.getModel<VerticalLand>()
        val extras = arrayOf("vodId" to modelAccessor.vod_id)
        // A detached fragment has a null context, so a bare Intent with no target and no extra is
        // started instead.
        val fragmentActivityIntent = fragment.context?.let {
            val intent = Intent(it, PlayerActivity::class.java)
            intent.putExtras(*extras)
            intent
        } ?: Intent()
        fragment.startActivity(fragmentActivityIntent)
    }
}
