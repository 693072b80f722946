/*
 * Holds the exit popup's cancel and exit text views; bind gets the binding for the popup's root
 * view through DataBindingUtil and throws if none can be made.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zenrolin.jianying.R

abstract class PopupExitBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val tvCancel: TextView = root.findViewById(R.id.tv_cancel)
    @JvmField val tvExit: TextView = root.findViewById(R.id.tv_exit)

    companion object {
        @JvmStatic
        fun bind(view: View): PopupExitBinding = bindView(view)
    }
}

class PopupExitBindingImpl(component: DataBindingComponent?, root: View) : PopupExitBinding(component, root)
