/*
 * Binds a grid entry from the UserGirdBean stored as m: an icon given as a drawable resource id
 * and a name.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.UserGirdBean
import com.zenrolin.jianying.R

abstract class UserGirdItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val ivIcon: ImageView = root.findViewById(R.id.iv_icon)
    @JvmField val tvName: TextView = root.findViewById(R.id.tv_name)

    var m: UserGirdBean? by variable(BR.m)

    override fun executeBindings() {
        m?.let {
            // The icon is set from its resource id at once; a null m skips both views, so the
            // previous entry stays shown.
            ivIcon.setImageResource(it.icon)
            tvName.text = it.name
        }
    }
}

class UserGirdItemBindingImpl(component: DataBindingComponent?, root: View) : UserGirdItemBinding(component, root)
