/*
 * Check-state callback for rank items: it updates the item's flag, records its name as the
 * requested rank and redraws the item.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

class RankSelectAction(
    private val adapter: BindingAdapter,
    private val fragment: ClassifyFragment
) : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(index: Int, checked: Boolean, allChecked: Boolean) {
        val item = adapter.getModel<ClassifyType.Rank>(index)
        item.checked = checked
        // This is stored even when checked is false, so rank holds the last item changed.
        fragment.postClassifyContent.rank = item.type_name
        item.notifyChange()
    }
}
