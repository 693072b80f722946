/*
 * Handles a finished zip template download. The archive is unpacked into saveDir plus a folder
 * name the activity derives from the zip URL, and the downloaded file is then deleted.
 * template.json is read from that folder, parsed, and handed to the activity together with the zip
 * URL. An unpack or download failure closes the loading dialog and shows a toast.
 */
package com.evletor.sdk.ui

import com.evletor.sdk.util.BackgroupTemplate
import com.evletor.sdk.util.FileUtils
import com.evletor.sdk.util.LoadingDialog
import com.zenrolin.jianying.download.DownloadUtil
import java.io.File

/** A zip template downloaded: unpacked beside it, its template.json read and its layers shown. */
class DownloadZipListener(private val activity: MeijZipReplaceBackgroupActivity, private val zip: String) : DownloadUtil.OnDownloadListener {
    override fun onDownloadSuccess(path: String) {
        val folder = activity.saveDir + activity.getUnZipName(zip)
        // The dialog closes before unpacking, so the unpack and the parse run with no loading
        // dialog showing.
        LoadingDialog.cancelLoading()
        if (FileUtils.unZip(path, "$folder/", false)) {
            activity.deleteFile(path)
            activity.load(BackgroupTemplate.parse(FileUtils.readTxtFile(File("$folder/template.json"))), zip)
        } else activity.onToast("模板解压失败")
    }

    override fun onDownloading(progress: Int) {}

    override fun onDownloadFailed() {
        LoadingDialog.cancelLoading()
        activity.onToast("下载失败")
    }
}
