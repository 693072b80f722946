/*
 * Holds the ViewPager2 and the BottomNavigationView found under the root at construction. Each
 * lookup runs once, so later changes to the view tree do not update these fields.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrolin.jianying.R

abstract class ActivityMainBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val mainPager: ViewPager2 = root.findViewById(R.id.main_pager)
    @JvmField val mainNav: BottomNavigationView = root.findViewById(R.id.main_nav)
}

class ActivityMainBindingImpl(component: DataBindingComponent?, root: View) : ActivityMainBinding(component, root)
