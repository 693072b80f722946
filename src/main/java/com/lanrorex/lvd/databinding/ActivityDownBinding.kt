/*
 * Finds the title bar and the list under the root by id when constructed and keeps them as
 * @JvmField fields, so Java callers read them as plain fields without getters.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

abstract class ActivityDownBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val titleBar: TitleBar = root.findViewById(R.id.title_bar)
    @JvmField val recyclerDown: RecyclerView = root.findViewById(R.id.recycler_down)
}

class ActivityDownBindingImpl(component: DataBindingComponent?, root: View) : ActivityDownBinding(component, root)
