/*
 * Registers how Land rows are laid out in a BindingAdapter, then sends taps on each row's
 * R.id.item view to LandClickHandler, which opens the player.
 */
package com.lanrorex.lvd.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.Land
import c8.LandInterface
import c8.LandItem
import com.zenrolin.jianying.R
import java.lang.reflect.Modifier

/** 注册条目类型并绑定点击事件 */
class LandAdapterSetup(private val fragment: TypeFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Whether Land is an interface picks the pool: interfacePool is keyed by the interface,
        // typePool by the exact class.
        if (Modifier.isInterface(Land::class.java.modifiers)) {
            adapter.interfacePool.put(Land::class, LandInterface())
        } else {
            adapter.typePool.put(Land::class, LandItem())
        }
        // The cast only gives the handler the Function2 type that onClick takes; the handler never
        // reads the position.
        adapter.onClick(R.id.item, (LandClickHandler(fragment) as Function2<BindingAdapter.BindingViewHolder, Number, Unit>))
    }
}
