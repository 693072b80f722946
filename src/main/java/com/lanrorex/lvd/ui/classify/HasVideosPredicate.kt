/*
 * Tells the paging layout whether more pages exist: a response with an empty video list ends
 * paging.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyContent

class HasVideosPredicate(
    private val result: ClassifyContent
) :Function1<BindingAdapter, Boolean> {
    override fun invoke(it: BindingAdapter): Boolean = result.video_list.isNotEmpty()
}
