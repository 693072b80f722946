/*
 * Holds the notice popup's web container and OK button; bind gets the binding of the popup's root
 * view through DataBindingUtil and throws when there is none.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zenrolin.jianying.R

abstract class PopupNoticeBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val frWeb: FrameLayout = root.findViewById(R.id.fr_web)
    @JvmField val tvOk: TextView = root.findViewById(R.id.tv_ok)

    companion object {
        @JvmStatic
        fun bind(view: View): PopupNoticeBinding = bindView(view)
    }
}

class PopupNoticeBindingImpl(component: DataBindingComponent?, root: View) : PopupNoticeBinding(component, root)
