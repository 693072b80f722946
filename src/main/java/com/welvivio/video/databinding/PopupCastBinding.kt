/*
 * Exposes the cast popup's close button and device list, each found by id in the root when the
 * binding is made. bind() hands an already inflated view to the library's bindView, whose result
 * type is inferred as this binding.
 */
package com.welvivio.video.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lanrorex.lvd.databinding.LayoutBinding
import com.lanrorex.lvd.databinding.bindView
import com.welvivio.video.R

abstract class PopupCastBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val ivClose: ImageView = root.findViewById(R.id.iv_close)
    @JvmField val recyclerCast: RecyclerView = root.findViewById(R.id.recycler_cast)

    companion object {
        @JvmStatic
        fun bind(view: View): PopupCastBinding = bindView(view)
    }
}

class PopupCastBindingImpl(component: DataBindingComponent?, root: View) : PopupCastBinding(component, root)
