package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

abstract class ActivityMoreBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val barMore: TitleBar = root.findViewById(R.id.bar_more)
}

class ActivityMoreBindingImpl(component: DataBindingComponent?, root: View) : ActivityMoreBinding(component, root)
