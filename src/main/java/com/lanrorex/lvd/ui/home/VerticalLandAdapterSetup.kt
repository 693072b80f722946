/*
 * A setup block for the nested grid of a mixed section: it registers VerticalLand rows with their
 * item layout and sends taps on each item to VerticalLandClickHandler.
 */
package com.lanrorex.lvd.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.VerticalLand
import com.zenrolin.jianying.R

/** 注册条目类型并绑定点击事件 */
class VerticalLandAdapterSetup(private val fragment: TypeFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<VerticalLand>(R.layout.ver_land_item)
        adapter.onClick(R.id.item, VerticalLandClickHandler(fragment))
    }
}
