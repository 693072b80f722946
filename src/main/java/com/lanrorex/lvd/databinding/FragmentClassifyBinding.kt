/*
 * Holds the classify screen's views: four recycler views for the type, area, year and rank
 * filters, a PageRefreshLayout and the recycler view for results.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.zenrolin.jianying.R

/**
 * No variables are declared, so executeBindings stays the base's empty one and all lists are
 * filled from outside the binding.
 */
abstract class FragmentClassifyBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val recyclerType: RecyclerView = root.findViewById(R.id.recycler_type)
    @JvmField val recyclerArea: RecyclerView = root.findViewById(R.id.recycler_area)
    @JvmField val recyclerYear: RecyclerView = root.findViewById(R.id.recycler_year)
    @JvmField val recyclerRank: RecyclerView = root.findViewById(R.id.recycler_rank)
    @JvmField val refreshContent: PageRefreshLayout = root.findViewById(R.id.refresh_content)
    @JvmField val recyclerContent: RecyclerView = root.findViewById(R.id.recycler_content)
}

class FragmentClassifyBindingImpl(component: DataBindingComponent?, root: View) : FragmentClassifyBinding(component, root)
