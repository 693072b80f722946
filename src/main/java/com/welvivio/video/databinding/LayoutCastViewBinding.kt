/*
 * Holds the cast panel's five text views, each looked up by id in the given root once, when the
 * binding is constructed. The Impl subclass adds nothing and only passes the component through.
 */
package com.welvivio.video.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.databinding.LayoutBinding
import com.welvivio.video.R

abstract class LayoutCastViewBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val tvCastName: TextView = root.findViewById(R.id.tv_cast_name)
    @JvmField val tvCastChange: TextView = root.findViewById(R.id.tv_cast_change)
    @JvmField val tvCastRefresh: TextView = root.findViewById(R.id.tv_cast_refresh)
    @JvmField val tvCastExit: TextView = root.findViewById(R.id.tv_cast_exit)
    @JvmField val tvCastHide: TextView = root.findViewById(R.id.tv_cast_hide)
}

class LayoutCastViewBindingImpl(component: DataBindingComponent?, root: View) : LayoutCastViewBinding(component, root)
