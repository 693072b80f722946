/*
 * When the template's foreground finishes downloading, its local path goes into slot 1 of the
 * activity's layer list and the layers are loaded again. A failure closes the loading dialog and
 * shows a toast.
 */
package com.evletor.sdk.ui

import com.evletor.sdk.util.LoadingDialog
import com.zenrolin.jianying.download.DownloadUtil

/** The template's foreground downloaded: it joins the layers. */
class FrontDownloadListener(private val activity: MeijReplaceBackgroupActivity, @Suppress("unused") private val fileUrl: String) :
    DownloadUtil.OnDownloadListener {
    override fun onDownloadSuccess(path: String) {
        // Slot 1 holds the foreground and slot 0 the background; ImageDownloadListener fills slot
        // 0.
        activity.mList[1] = path
        activity.load(true)
    }

    override fun onDownloading(progress: Int) {}

    override fun onDownloadFailed() {
        LoadingDialog.cancelLoading()
        activity.onToast("下载失败")
    }
}
