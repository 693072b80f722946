/*
 * Holds the rank screen's views: a bar view, a KDTabLayout and a ViewPager2 for the rank pages;
 * the binding declares no variables.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.welvivio.core.weight.kdtablelayout.KDTabLayout
import com.zenrolin.jianying.R

abstract class FragmentRankBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val rankBar: View = root.findViewById(R.id.rank_bar)
    @JvmField val tabRank: KDTabLayout = root.findViewById(R.id.tab_rank)
    @JvmField val pagerRank: ViewPager2 = root.findViewById(R.id.pager_rank)
}

class FragmentRankBindingImpl(component: DataBindingComponent?, root: View) : FragmentRankBinding(component, root)
