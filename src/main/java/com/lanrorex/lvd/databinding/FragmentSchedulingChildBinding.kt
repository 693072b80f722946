/*
 * Holds one scheduling page's views: a PageRefreshLayout from BRV, which handles pull to refresh
 * and loading further pages, and the recycler view of that page.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.zenrolin.jianying.R

abstract class FragmentSchedulingChildBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val refreshScheduling: PageRefreshLayout = root.findViewById(R.id.refresh_scheduling)
    @JvmField val recyclerScheduling: RecyclerView = root.findViewById(R.id.recycler_scheduling)
}

class FragmentSchedulingChildBindingImpl(component: DataBindingComponent?, root: View) : FragmentSchedulingChildBinding(component, root)
