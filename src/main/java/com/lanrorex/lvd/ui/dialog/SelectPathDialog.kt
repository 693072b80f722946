/*
 * Builds a bottom popup listing each storage volume on which the app has a files directory, and
 * passes a tapped volume to SelectPathItemClick with this dialog. Volumes come from
 * getExternalFilesDirs, with null entries (volumes not available) dropped before numbering.
 */
package com.lanrorex.lvd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import androidx.databinding.DataBindingUtil
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lanrorex.lvd.databinding.SelectPathDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.welvivio.core.bean.StorageBean
import com.zenrolin.jianying.R

/** Picks a storage volume (the phone's storage and each card): [callback] gets its root folder and name ([SelectPathItemClick]). */
@SuppressLint("ViewConstructor")
class SelectPathDialog(context: Context, val callback: (path: String, name: String) -> Unit) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.select_path_dialog

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<SelectPathDialogBinding>(popupImplView)!!
        // Indexing comes after filterNotNull, so `i` counts present volumes only, and card names
        // follow that count.
        val volumes = context.getExternalFilesDirs(null).filterNotNull().mapIndexed { i, dir ->
            // a volume's root is the folder above Android/data/<package>/files
            val root = dir.parentFile!!.parentFile!!.parentFile!!.parentFile!!
            // Example: a built-in primary volume plus one card gives "手机存储" and "SD卡1"; a
            // removable primary at index 0 is named "SD卡0".
            StorageBean(root.path, if (i == 0 && !Environment.isExternalStorageRemovable(dir)) "手机存储" else "SD卡$i")
        }
        binding.recyclerPath.linear().setup {
            addType<StorageBean>(R.layout.down_path_item)
            onClick(R.id.item, block = SelectPathItemClick(this@SelectPathDialog))
        }.models = volumes
    }
}
