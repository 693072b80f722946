/*
 * Holds the chapter popup's recycler view, found by id when the binding is built; it declares no
 * variables and shows no data itself.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.zenrolin.jianying.R

abstract class ChapterPopupBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val recyclerChapter: RecyclerView = root.findViewById(R.id.recycler_chapter)
}

class ChapterPopupBindingImpl(component: DataBindingComponent?, root: View) : ChapterPopupBinding(component, root)
