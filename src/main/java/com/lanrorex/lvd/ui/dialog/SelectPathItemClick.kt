/*
 * Handles a tap on a storage entry. It passes the entry's path and name to the dialog's callback
 * before dismissing the dialog.
 */
package com.lanrorex.lvd.ui.dialog

import com.drake.brv.BindingAdapter
import com.welvivio.core.bean.StorageBean
import kotlin.jvm.internal.Lambda

class SelectPathItemClick(val dialog: SelectPathDialog) :
    Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Number, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Number) {
        val bean = holder.getModel<StorageBean>()
        dialog.callback.invoke(bean.path, bean.name)
        dialog.dismiss()
    }
}
