/*
 * Applies a checked-state change to an area item: the model stores the flag, its type_name becomes
 * the area in the fragment's request filter, and the item redraws.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

/**
 * ClassifyFragment地区选择监听
 */
class AreaCheckedHandler(
    private val adapter: BindingAdapter,
    private val fragment: ClassifyFragment
) : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(index: Int, isChecked: Boolean, loadMore: Boolean) {
        val model = adapter.getModel<ClassifyType.Area>(index)
        model.checked = isChecked
        fragment.postClassifyContent.area = model.type_name
        model.notifyChange()
    }
}
