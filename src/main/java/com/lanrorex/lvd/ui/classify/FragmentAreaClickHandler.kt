/*
 * Handles a tap on an area item in the fragment: if the item is not yet checked, the adapter marks
 * it checked and the fragment's content list refreshes.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyType

/**
 * ClassifyFragment地区选择监听
 */
class FragmentAreaClickHandler(
    private val adapter: BindingAdapter,
    private val fragment: ClassifyFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        holder.getModel<ClassifyType.Area>().apply {
            if (!checked) {
                adapter.setChecked(holder.bindingAdapterPosition, true)
                fragment.mBinding.refreshContent.refresh()
            }
        }
    }
}
