package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.drake.brv.PageRefreshLayout
import com.zenrolin.jianying.R

abstract class ActivityClassifyBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val refreshContent: PageRefreshLayout = root.findViewById(R.id.refresh_content)
}

class ActivityClassifyBindingImpl(component: DataBindingComponent?, root: View) : ActivityClassifyBinding(component, root)
