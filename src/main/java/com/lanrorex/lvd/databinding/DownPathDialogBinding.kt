/*
 * Binds the download-folder dialog: a path label, a list of folders, and back and confirm buttons;
 * only the label is driven by a variable.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.lanrorex.lvd.BR
import com.zenrolin.jianying.R

abstract class DownPathDialogBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val tvPath: TextView = root.findViewById(R.id.tv_path)
    @JvmField val sysRecycler: RecyclerView = root.findViewById(R.id.sys_recycler)
    @JvmField val tvBack: TextView = root.findViewById(R.id.tv_back)
    @JvmField val tvSure: TextView = root.findViewById(R.id.tv_sure)

    var rootPath: String? by variable(BR.rootPath)

    override fun executeBindings() {
        // Runs after rootPath is set; a null path is passed straight to the TextView and shows as
        // empty text.
        tvPath.text = rootPath
    }
}

class DownPathDialogBindingImpl(component: DataBindingComponent?, root: View) : DownPathDialogBinding(component, root)
