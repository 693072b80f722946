/*
 * Holds a details title row's small collect image; bind gets the binding through DataBindingUtil
 * and throws NullPointerException when no binding can be made.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.zenrolin.jianying.R

abstract class DeatilsTitleItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val smallCollect: ImageView = root.findViewById(R.id.small_collect)

    companion object {
        @JvmStatic
        fun bind(view: View): DeatilsTitleItemBinding = bindView(view)
    }
}

class DeatilsTitleItemBindingImpl(component: DataBindingComponent?, root: View) : DeatilsTitleItemBinding(component, root)
