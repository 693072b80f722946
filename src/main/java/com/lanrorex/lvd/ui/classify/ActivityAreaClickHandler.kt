/*
 * Handles a tap on an area item in the activity: an unchecked item becomes checked through the
 * adapter, then the content list refreshes.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

/**
 * ClassifyActivity地区选择监听
 */
class ActivityAreaClickHandler(
    private val adapter: BindingAdapter,
    private val activity: ClassifyActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        holder.getModel<ClassifyType.Area>().apply {
            // Tapping an already checked item does nothing, so no reload follows.
            if (!checked) {
                adapter.setChecked(holder.bindingAdapterPosition, !checked)
                activity.mBinding.refreshContent.refresh()
            }
        }
    }
}
