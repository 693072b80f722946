package com.evletor.sdk.editimg

import com.evletor.sdk.aliyun.utils.LoadingUtils
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ToastUtils
import java.io.File

/** The person cut out of the photo (cloud segmentation), kept as personPath and shown at the chosen size. */
class MeijIDPhotoMakeActivityReplaceRunnable(private val activity: MeijIDPhotoMakeActivity) : Runnable {
    override fun run() {
        val bytes = LoadingUtils.imageUrl(LoadingUtils.onSegmentHDCommonImage(activity.path))?.let { LoadingUtils.download(it) }
        if (bytes != null) {
            val file = File(activity.cacheDir, "${System.currentTimeMillis()}_person.png")
            file.writeBytes(bytes)
            activity.personPath = file.path
            activity.handler.sendEmptyMessage(1)
        }
        activity.runOnUiThread {
            LoadingDialog.cancelLoading()
            if (bytes == null) ToastUtils.show(activity, "抠图失败，请重试")
        }
    }
}
