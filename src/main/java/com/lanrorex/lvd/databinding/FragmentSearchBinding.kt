/*
 * Holds the search screen's single recycler view, found by id at construction; building the
 * binding fails if the layout lacks that id.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.zenrolin.jianying.R

abstract class FragmentSearchBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val recyclerSearch: RecyclerView = root.findViewById(R.id.recycler_search)
}

class FragmentSearchBindingImpl(component: DataBindingComponent?, root: View) : FragmentSearchBinding(component, root)
