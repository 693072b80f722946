package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

abstract class HomeHeaderBannerBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    companion object {
        @JvmStatic
        fun bind(view: View): HomeHeaderBannerBinding = bindView(view)
    }
}

class HomeHeaderBannerBindingImpl(component: DataBindingComponent?, root: View) : HomeHeaderBannerBinding(component, root)
