package com.evletor.sdk.ui

import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ToastUtils

/** All cut-outs saved: the spinner goes, the user is told, the screen closes. */
internal class SaveBatchDoneRunnable(private val runnable: SaveBatchRunnable) : Runnable {
    override fun run() {
        LoadingDialog.cancelLoading()
        ToastUtils.show(runnable.activity, "已保存到相册")
        runnable.activity.finish()
    }
}
