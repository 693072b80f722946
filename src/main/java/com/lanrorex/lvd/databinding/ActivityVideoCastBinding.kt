/*
 * Holds a single field: the TitleBar found under the root by the id title_bar. Otherwise the
 * abstract class and its Impl add nothing to LayoutBinding.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

abstract class ActivityVideoCastBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val titleBar: TitleBar = root.findViewById(R.id.title_bar)
}

class ActivityVideoCastBindingImpl(component: DataBindingComponent?, root: View) : ActivityVideoCastBinding(component, root)
