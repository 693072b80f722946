/*
 * Applies a checked-state change to a rank item: the model stores the flag, its type_name becomes
 * the rank in the activity's request filter, setTypeCount runs, and the item redraws.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

/**
 * ClassifyActivity排序选择监听
 */
class RankCheckedHandler(
    private val adapter: BindingAdapter,
    private val activity: ClassifyActivity
) : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(index: Int, isChecked: Boolean, loadMore: Boolean) {
        val model = adapter.getModel<ClassifyType.Rank>(index)
        model.checked = isChecked
        activity.postClassifyContent.rank = model.type_name
        activity.setTypeCount()
        model.notifyChange()
    }
}
