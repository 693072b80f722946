/*
 * When the template's background finishes downloading, slot 0 of the layer list is set and the
 * layers are loaded again. A failure closes the loading dialog and shows a toast.
 */
package com.evletor.sdk.ui

import com.evletor.sdk.util.LoadingDialog
import com.zenrolin.jianying.download.DownloadUtil

/** The template's background downloaded: it joins the layers. */
class ImageDownloadListener(private val activity: MeijReplaceBackgroupActivity, private val fileUrl: String) :
    DownloadUtil.OnDownloadListener {
    override fun onDownloadSuccess(path: String) {
        // The path is rebuilt from the URL with getDownloadPath rather than taken from the
        // callback's path argument.
        activity.mList[0] = activity.getDownloadPath(fileUrl)
        activity.load(true)
    }

    override fun onDownloading(progress: Int) {}

    override fun onDownloadFailed() {
        LoadingDialog.cancelLoading()
        activity.onToast("下载失败")
    }
}
