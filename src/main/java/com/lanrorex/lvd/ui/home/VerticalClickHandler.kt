package com.lanrorex.lvd.ui.home

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.Vertical
import com.lanrorex.lvd.ui.player.PlayerActivity
import g1.IntentExtensions
import i7.ModelAccessor

/** 点击条目后打开播放页 */
class VerticalClickHandler(private val fragment: TypeFragment) : (BindingAdapter.BindingViewHolder, Number) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Number) {
        // The cast throws ClassCastException if the clicked row's model is not a Vertical.
        val modelAccessor = ModelAccessor.getModel(position, holder, "\$this\$onClick") as Vertical
        val extras = arrayOf("vodId" to modelAccessor.vod_id)
        val fragmentActivityIntent = fragment.context?.let {
            val intent = Intent(it, PlayerActivity::class.java)
            IntentExtensions.putPairs(intent, *extras)
            intent
        } ?: Intent()
        fragment.startActivity(fragmentActivityIntent)
    }
}
