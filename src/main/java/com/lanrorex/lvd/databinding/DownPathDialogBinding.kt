package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lanrorex.lvd.BR
import com.zenrolin.jianying.R

abstract class DownPathDialogBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val sysRecycler: RecyclerView = root.findViewById(R.id.sys_recycler)

    var rootPath: String? by variable(BR.rootPath)
}

class DownPathDialogBindingImpl(component: DataBindingComponent?, root: View) : DownPathDialogBinding(component, root)
