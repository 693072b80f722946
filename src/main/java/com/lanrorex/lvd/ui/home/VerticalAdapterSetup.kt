/*
 * Registers how Vertical rows are laid out in a BindingAdapter, then sends taps on each row's
 * R.id.item view to VerticalClickHandler, which opens the player.
 */
package com.lanrorex.lvd.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.Vertical
import c8.VerticalInterface
import c8.VerticalItem
import com.zenrolin.jianying.R
import java.lang.reflect.Modifier

/** 注册条目类型并绑定点击事件 */
class VerticalAdapterSetup(private val fragment: TypeFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Whether Vertical is an interface picks the pool: interfacePool is keyed by the
        // interface, typePool by the exact class.
        if (Modifier.isInterface(Vertical::class.java.modifiers)) {
            adapter.interfacePool.put(Vertical::class, VerticalInterface())
        } else {
            adapter.typePool.put(Vertical::class, VerticalItem())
        }
        // The cast only gives the handler the Function2 type that onClick takes; the handler never
        // reads the position.
        adapter.onClick(R.id.item, (VerticalClickHandler(fragment) as Function2<BindingAdapter.BindingViewHolder, Number, Unit>))
    }
}
