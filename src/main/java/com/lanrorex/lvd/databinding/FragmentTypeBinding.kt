/*
 * Holds a type page's PageRefreshLayout and its recycler view, both found by id when the binding
 * is built; the binding declares no variables.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.zenrolin.jianying.R

abstract class FragmentTypeBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val refreshType: PageRefreshLayout = root.findViewById(R.id.refresh_type)
    @JvmField val recyclerHome: RecyclerView = root.findViewById(R.id.recycler_home)
}

class FragmentTypeBindingImpl(component: DataBindingComponent?, root: View) : FragmentTypeBinding(component, root)
