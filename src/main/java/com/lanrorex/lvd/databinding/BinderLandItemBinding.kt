/*
 * Binds an ATNativeView and a RecyclerView found under the root, and offers a static bind that
 * passes a view to bindView.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.anythink.nativead.api.ATNativeView
import com.zenrolin.jianying.R

abstract class BinderLandItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val adContainer: ATNativeView = root.findViewById(R.id.ad_container)
    @JvmField val recHomeItem: RecyclerView = root.findViewById(R.id.rec_home_item)

    companion object {
        @JvmStatic
        fun bind(view: View): BinderLandItemBinding = bindView(view)
    }
}

class BinderLandItemBindingImpl(component: DataBindingComponent?, root: View) : BinderLandItemBinding(component, root)
