/*
 * Handles the cut-out download on OkHttp's thread. The loading dialog closes in every case, a 200
 * body goes to the activity as bytes, and anything else ends in a toast.
 */
package com.evletor.sdk.ui

import com.evletor.sdk.util.LoadingDialog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** The cut-out person's download: written to a file and shown. */
class DownloadCallback(private val activity: MeijReplaceBackgroupActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LoadingDialog.cancelLoading()
        activity.onToast("抠图模型加载失败:请退出重进")
    }

    override fun onResponse(call: Call, response: Response) {
        LoadingDialog.cancelLoading()
        // Only status 200 counts; any other status, even another 2xx, closes the response and
        // shows the failure toast.
        if (response.code == 200) activity.createFileWithByte(response.body!!.bytes())
        else {
            response.close()
            activity.onToast("抠图模型加载失败:请退出重进")
        }
    }
}
