package com.welvivio.video.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.databinding.LayoutBinding

abstract class LayoutCastViewBinding(component: Any?, root: View) : LayoutBinding(component, root)

class LayoutCastViewBindingImpl(component: DataBindingComponent?, root: View) : LayoutCastViewBinding(component, root)
