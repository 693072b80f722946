/*
 * Handles a tap on an entry in the download-path dialog's file list. When the entry has a file, it
 * saves the current folder's list, path and scroll offset on the dialog's path stack, then moves
 * the dialog into the tapped folder and asks the view model to load it.
 */
package com.lanrorex.lvd.ui.dialog

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.novel.FileTxtBean
import kotlin.jvm.internal.Lambda
import stack.PathStack

class DownPathItemClick(val dialog: DownPathDialog) :
    Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Number, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Number) {
        val fileBean = holder.getModel<FileTxtBean>()
        // Entries whose mFile is null ignore the tap.
        fileBean.mFile?.let {
            // Remember the current folder so going back can restore it
            val state = PathStack.SavedPathState()
            state.list = dialog.list
            state.path = dialog.downPath
            state.scrollOffset = dialog.mBinding.sysRecycler.computeVerticalScrollOffset()
            val stack = dialog.mFileStack
            val node = PathStack.Node()
            node.value = state
            // The new node links to the old top, so the most recently left folder is popped first.
            node.next = stack.top
            stack.top = node
            dialog.localViewModel.pressBack = true
            // The path is set on both the dialog and its binding before the new listing is
            // requested.
            dialog.downPath = it.absolutePath
            dialog.mBinding.rootPath = dialog.downPath
            dialog.localViewModel.getFileList(it)
        }
    }
}
