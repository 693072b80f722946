/*
 * Captures a TitleBar, a PageRefreshLayout and a RecyclerView of one inflated layout as typed
 * fields. Each findViewById result is cast to the declared field type, so an id bound to another
 * widget class fails with a ClassCastException when the binding is built.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

abstract class ActivityMoreBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val barMore: TitleBar = root.findViewById(R.id.bar_more)
    @JvmField val refreshMore: PageRefreshLayout = root.findViewById(R.id.refresh_more)
    @JvmField val recyclerMore: RecyclerView = root.findViewById(R.id.recycler_more)
}

class ActivityMoreBindingImpl(component: DataBindingComponent?, root: View) : ActivityMoreBinding(component, root)
