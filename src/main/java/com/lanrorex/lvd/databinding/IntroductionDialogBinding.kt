package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.DetailsBean
import com.zenrolin.jianying.R

abstract class IntroductionDialogBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val ivClose: ImageView = root.findViewById(R.id.iv_close)

    var bean: DetailsBean.Detail? by variable(BR.bean)

    companion object {
        @JvmStatic
        fun bind(view: View): IntroductionDialogBinding = bindView(view)
    }
}

class IntroductionDialogBindingImpl(component: DataBindingComponent?, root: View) : IntroductionDialogBinding(component, root)
