/*
 * Holds the path-selection dialog's single recycler view; it declares no variables, so the list's
 * content is set from outside the binding.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.zenrolin.jianying.R

abstract class SelectPathDialogBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val recyclerPath: RecyclerView = root.findViewById(R.id.recycler_path)
}

class SelectPathDialogBindingImpl(component: DataBindingComponent?, root: View) : SelectPathDialogBinding(component, root)
