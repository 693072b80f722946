/*
 * A view binding for the update dialog: four views found by id at construction plus a bean
 * variable, with a static bind for a view already inflated.
 */
package com.welvivio.core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.databinding.LayoutBinding
import com.lanrorex.lvd.databinding.bindView
import com.welvivio.core.R
import com.welvivio.core.bean.UpdateBean

abstract class DialogUpdateBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    /**
     * Each field is non-null in Kotlin, so a root lacking any of these ids makes construction
     * throw.
     */
    @JvmField val progress: ProgressBar = root.findViewById(R.id.progress)
    @JvmField val frWeb: FrameLayout = root.findViewById(R.id.fr_web)
    @JvmField val tvUpdate: TextView = root.findViewById(R.id.tv_update)
    @JvmField val ivClose: ImageView = root.findViewById(R.id.iv_close)

    var bean: UpdateBean? by variable(BR.bean)

    companion object {
        @JvmStatic
        fun bind(view: View): DialogUpdateBinding = bindView(view)
    }
}

/**
 * The concrete class the core module's mapper builds.
 */
class DialogUpdateBindingImpl(component: DataBindingComponent?, root: View) : DialogUpdateBinding(component, root)
