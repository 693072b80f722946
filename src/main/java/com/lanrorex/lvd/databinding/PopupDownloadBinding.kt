/*
 * Binds the download popup: a sort icon, the episode list, a download button and a look button
 * whose label is built from num.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lanrorex.lvd.BR
import com.zenrolin.jianying.R

abstract class PopupDownloadBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val ivSort: ImageView = root.findViewById(R.id.iv_sort)
    @JvmField val recyclerDown: RecyclerView = root.findViewById(R.id.recycler_down)
    @JvmField val tvDown: TextView = root.findViewById(R.id.tv_down)
    @JvmField val tvLook: TextView = root.findViewById(R.id.tv_look)

    /**
     * down is only stored; executeBindings never reads it.
     */
    var down: Boolean? by variable(BR.down)

    /**
     * num has no delegate property: it is written through setVariable, which requests a rebind,
     * and read back in executeBindings.
     */
    fun setNum(num: Int?) {
        setVariable(BR.num, num)
    }

    /** The count of downloads not finished yet beside "查看下载". */
    override fun executeBindings() {
        // An unset or null num counts as 0, e.g. 3 gives "查看下载(3)" while 0 or a negative number
        // gives the bare label.
        val num = getVariable<Int>(BR.num) ?: 0
        tvLook.text = if (num > 0) "查看下载($num)" else "查看下载"
    }

    companion object {
        @JvmStatic
        fun bind(view: View): PopupDownloadBinding = bindView(view)
    }
}

class PopupDownloadBindingImpl(component: DataBindingComponent?, root: View) : PopupDownloadBinding(component, root)
