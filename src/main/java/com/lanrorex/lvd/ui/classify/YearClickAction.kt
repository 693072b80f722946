/*
 * Handles a tap on a year filter item: tapping the already checked item does nothing, otherwise
 * the item becomes checked and the video list reloads.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

class YearClickAction(
    private val adapter: BindingAdapter,
    private val fragment: ClassifyFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = viewHolder.getModel<ClassifyType.Year>()
        if (!item.checked) {
            adapter.setChecked(viewHolder.bindingAdapterPosition, true)
            // The reload runs after checking, so it sees the new selection.
            fragment.mBinding.refreshContent.refresh()
        }
    }
}
