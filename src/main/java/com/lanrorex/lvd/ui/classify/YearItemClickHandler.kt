/*
 * Handles a tap on a year item: an item not yet checked is set checked through the adapter, after
 * which the activity's content list refreshes.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

/**
 * ClassifyActivity年份选择监听
 */
class YearItemClickHandler(
    private val adapter: BindingAdapter,
    private val activity: ClassifyActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        holder.getModel<ClassifyType.Year>().apply {
            if (!checked) {
                // Inside this branch !checked is always true.
                adapter.setChecked(holder.bindingAdapterPosition, !checked)
                activity.mBinding.refreshContent.refresh()
            }
        }
    }
}
