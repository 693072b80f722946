/*
 * Holds the scheduling screen's views: a KDTabLayout, a StateLayout from the drake library that
 * switches between content, loading, empty and error views, and a ViewPager2 of pages.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.drake.statelayout.StateLayout
import com.welvivio.core.weight.kdtablelayout.KDTabLayout
import com.zenrolin.jianying.R

abstract class FragmentSchedulingBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val tabScheduling: KDTabLayout = root.findViewById(R.id.tab_scheduling)
    @JvmField val stateScheduling: StateLayout = root.findViewById(R.id.state_scheduling)
    @JvmField val pagerScheduling: ViewPager2 = root.findViewById(R.id.pager_scheduling)
}

class FragmentSchedulingBindingImpl(component: DataBindingComponent?, root: View) : FragmentSchedulingBinding(component, root)
