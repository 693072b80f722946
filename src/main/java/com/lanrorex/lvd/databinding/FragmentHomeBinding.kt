/*
 * Holds the home screen views that the streaming app reads: a top area with search and classify
 * text views, a KDTabLayout and a ViewPager2 for the home pages.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.welvivio.core.weight.kdtablelayout.KDTabLayout
import com.zenrolin.jianying.R

/** The streaming app's views of fragment_home (the editing app's home binds the others with ButterKnife). */
abstract class FragmentHomeBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    /**
     * appBar and viewPager are typed as plain View, so the binding does not depend on the widget
     * classes behind those ids.
     */
    @JvmField val appBar: View = root.findViewById(R.id.appBar)
    @JvmField val viewPager: View = root.findViewById(R.id.viewPager)
    /**
     * Every id here must exist in the inflated layout; a missing one makes construction fail at
     * that field.
     */
    @JvmField val llLvdHome: LinearLayout = root.findViewById(R.id.ll_lvd_home)
    @JvmField val llHomeTop: LinearLayout = root.findViewById(R.id.ll_home_top)
    @JvmField val tvHomeSearch: TextView = root.findViewById(R.id.tv_home_search)
    @JvmField val tvHomeClassify: TextView = root.findViewById(R.id.tv_home_classify)
    @JvmField val tabHome: KDTabLayout = root.findViewById(R.id.tab_home)
    @JvmField val pagerHome: ViewPager2 = root.findViewById(R.id.pager_home)
}

class FragmentHomeBindingImpl(component: DataBindingComponent?, root: View) : FragmentHomeBinding(component, root)
