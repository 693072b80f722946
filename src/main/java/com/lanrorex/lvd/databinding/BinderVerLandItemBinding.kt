/*
 * Extends ModelItemBinding instead of LayoutBinding and overrides show, which writes a model's
 * type_name into the title TextView. A static bind follows the same shape as the other item
 * bindings.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.anythink.nativead.api.ATNativeView
import com.lanrorex.lvd.bean.VerLand
import com.zenrolin.jianying.R

abstract class BinderVerLandItemBinding(component: Any?, root: View) : ModelItemBinding(component, root) {
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)
    @JvmField val adContainer: ATNativeView = root.findViewById(R.id.ad_container)
    @JvmField val recHomeItem: RecyclerView = root.findViewById(R.id.rec_home_item)

    /**
     * The model has to be a VerLand; any other object makes the cast throw a ClassCastException
     * before the text changes. Only the title is set, and the ad container and the list are left
     * untouched. tvTitle is assigned only after the superclass constructor returns, so a call to
     * show from that constructor would find it still null.
     */
    override fun show(model: Any) {
        tvTitle.text = (model as VerLand).type_name
    }

    companion object {
        @JvmStatic
        fun bind(view: View): BinderVerLandItemBinding = bindView(view)
    }
}

class BinderVerLandItemBindingImpl(component: DataBindingComponent?, root: View) : BinderVerLandItemBinding(component, root)
