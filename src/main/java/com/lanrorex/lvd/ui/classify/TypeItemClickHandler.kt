/*
 * Handles a tap on a type item: an item not yet checked is set checked through the adapter, after
 * which the activity's content list refreshes.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

/**
 * ClassifyActivity类型选择监听
 */
class TypeItemClickHandler(
    private val adapter: BindingAdapter,
    private val activity: ClassifyActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        holder.getModel<ClassifyType.Type>().apply {
            if (!checked) {
                // Inside this branch !checked is always true.
                adapter.setChecked(holder.bindingAdapterPosition, !checked)
                activity.mBinding.refreshContent.refresh()
            }
        }
    }
}
