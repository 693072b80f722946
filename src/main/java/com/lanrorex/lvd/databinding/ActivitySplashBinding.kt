/*
 * Looks up a FrameLayout, a LinearLayout and two TextViews under the root once, when the binding
 * is built. The Impl subclass only narrows the component parameter to DataBindingComponent?, and
 * it is the only one of the pair that can be instantiated.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zenrolin.jianying.R

abstract class ActivitySplashBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val spContent: FrameLayout = root.findViewById(R.id.sp_content)
    @JvmField val llError: LinearLayout = root.findViewById(R.id.ll_error)
    @JvmField val tvAgent: TextView = root.findViewById(R.id.tv_agent)
    @JvmField val tvGo: TextView = root.findViewById(R.id.tv_go)
}

class ActivitySplashBindingImpl(component: DataBindingComponent?, root: View) : ActivitySplashBinding(component, root)
