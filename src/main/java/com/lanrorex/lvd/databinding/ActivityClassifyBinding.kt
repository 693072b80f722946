/*
 * Looks up eight views under the inflated root (a TitleBar, a TextView, five RecyclerViews and a
 * PageRefreshLayout) and keeps them in public non-null fields. The Impl is the concrete class and
 * only narrows the component argument to DataBindingComponent?.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

/**
 * Each initializer runs once, when the binding is built. findViewById searches the root and its
 * descendants. A missing id, or a view of another class under that id, makes construction fail.
 */
abstract class ActivityClassifyBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val barClassify: TitleBar = root.findViewById(R.id.bar_classify)
    @JvmField val tvTypeCount: TextView = root.findViewById(R.id.tv_type_count)
    @JvmField val recyclerType: RecyclerView = root.findViewById(R.id.recycler_type)
    @JvmField val recyclerArea: RecyclerView = root.findViewById(R.id.recycler_area)
    @JvmField val recyclerYear: RecyclerView = root.findViewById(R.id.recycler_year)
    @JvmField val recyclerRank: RecyclerView = root.findViewById(R.id.recycler_rank)
    @JvmField val refreshContent: PageRefreshLayout = root.findViewById(R.id.refresh_content)
    @JvmField val recyclerContent: RecyclerView = root.findViewById(R.id.recycler_content)
}

class ActivityClassifyBindingImpl(component: DataBindingComponent?, root: View) : ActivityClassifyBinding(component, root)
