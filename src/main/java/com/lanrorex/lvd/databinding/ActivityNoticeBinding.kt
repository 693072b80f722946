/*
 * Exposes a TitleBar, a StateLayout and a TextView found by id under the root. The Impl adds no
 * members and is the class that can be instantiated, since its abstract parent cannot.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.drake.statelayout.StateLayout
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

abstract class ActivityNoticeBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val titleBar: TitleBar = root.findViewById(R.id.title_bar)
    @JvmField val stateNotice: StateLayout = root.findViewById(R.id.state_notice)
    @JvmField val tvContent: TextView = root.findViewById(R.id.tv_content)
}

class ActivityNoticeBindingImpl(component: DataBindingComponent?, root: View) : ActivityNoticeBinding(component, root)
