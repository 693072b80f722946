/*
 * Binds one row of the picker lists from the model stored under BR.m.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.novel.FileTxtBean
import com.welvivio.core.bean.StorageBean
import com.zenrolin.jianying.R

/** A row of the folder and storage pickers: the folder's or the volume's name. */
abstract class DownPathItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val tvName: TextView = root.findViewById(R.id.tv_name)

    var m: Any? by variable(BR.m)

    override fun executeBindings() {
        // A FileTxtBean shows its file's name, or nothing when it has no file; a StorageBean shows
        // its own name; a null or any other model clears the text.
        tvName.text = when (val model = m) {
            is FileTxtBean -> model.mFile?.name
            is StorageBean -> model.name
            else -> null
        }
    }
}

class DownPathItemBindingImpl(component: DataBindingComponent?, root: View) : DownPathItemBinding(component, root)
