/*
 * A binding for the cast list item, exposing its single TextView; bind wraps a view already
 * inflated, and the Impl subclass is what the video mapper builds.
 */
package com.welvivio.video.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.databinding.LayoutBinding
import com.lanrorex.lvd.databinding.bindView
import com.welvivio.video.R

abstract class ItemCastBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val tvKey: TextView = root.findViewById(R.id.tv_key)

    companion object {
        @JvmStatic
        fun bind(view: View): ItemCastBinding = bindView(view)
    }
}

class ItemCastBindingImpl(component: DataBindingComponent?, root: View) : ItemCastBinding(component, root)
