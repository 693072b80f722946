/*
 * Holds a search result row's title text view; bind looks up the binding of the row's root through
 * DataBindingUtil and throws when none exists.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zenrolin.jianying.R

abstract class SearchContentItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val title: TextView = root.findViewById(R.id.title)

    companion object {
        @JvmStatic
        fun bind(view: View): SearchContentItemBinding = bindView(view)
    }
}

class SearchContentItemBindingImpl(component: DataBindingComponent?, root: View) : SearchContentItemBinding(component, root)
