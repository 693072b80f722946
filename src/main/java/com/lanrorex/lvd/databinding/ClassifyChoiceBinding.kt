/*
 * Shows a filter choice in a row whose root view is itself a TextView; the type, area, year and
 * rank row bindings all share one show and differ only in class.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.bean.ClassifyType
import com.zenrolin.jianying.R

/** A filter choice: its name, coloured when it is checked. */
abstract class ClassifyChoiceBinding(component: Any?, root: View) : ModelItemBinding(component, root) {
    /**
     * The root is cast, so a layout whose root is not a TextView fails with ClassCastException
     * when the binding is built.
     */
    @JvmField val item: TextView = root as TextView

    override fun show(model: Any) {
        // Any model other than ClassifyType.Item fails here with ClassCastException.
        val choice = model as ClassifyType.Item
        item.text = choice.type_name
        item.setTextColor(ContextCompat.getColor(item.context, if (choice.checked) R.color.color_blue else R.color.black))
        // Unchecked choices get colour 0, which is fully transparent, so a reused row that was
        // checked before loses its checked background.
        item.setBackgroundColor(if (choice.checked) ContextCompat.getColor(item.context, R.color.color_EEE) else 0)
    }
}

abstract class ClassifyTypeItemBinding(c: Any?, r: View) : ClassifyChoiceBinding(c, r)
class ClassifyTypeItemBindingImpl(c: DataBindingComponent?, r: View) : ClassifyTypeItemBinding(c, r)

abstract class ClassifyAreaItemBinding(c: Any?, r: View) : ClassifyChoiceBinding(c, r)
class ClassifyAreaItemBindingImpl(c: DataBindingComponent?, r: View) : ClassifyAreaItemBinding(c, r)

abstract class ClassifyYearItemBinding(c: Any?, r: View) : ClassifyChoiceBinding(c, r)
class ClassifyYearItemBindingImpl(c: DataBindingComponent?, r: View) : ClassifyYearItemBinding(c, r)

abstract class ClassifyRankItemBinding(c: Any?, r: View) : ClassifyChoiceBinding(c, r)
class ClassifyRankItemBindingImpl(c: DataBindingComponent?, r: View) : ClassifyRankItemBinding(c, r)
