/*
 * Applies a checked-state change to a type item: the model stores the flag, its type_name becomes
 * the type in the activity's request filter, setTypeCount runs, and the item redraws.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

/**
 * ClassifyActivity类型选择监听
 */
class TypeCheckedHandler(
    private val adapter: BindingAdapter,
    private val activity: ClassifyActivity
) : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(index: Int, isChecked: Boolean, loadMore: Boolean) {
        val model = adapter.getModel<ClassifyType.Type>(index)
        model.checked = isChecked
        activity.postClassifyContent.type = model.type_name
        activity.setTypeCount()
        model.notifyChange()
    }
}
