package com.evletor.sdk.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ToastUtils
import okhttp3.OkHttpClient
import okhttp3.Request

/** Loads a sticker (an image URL or a drawable id) off the main thread and puts it on the avatar. */
class CoverRunnable(private val activity: MeijHeadDayActivity, private val mImg: Any?) : Runnable {
    override fun run() {
        val bitmap: Bitmap? = try {
            if (mImg is Int) BitmapFactory.decodeResource(activity.resources, mImg)
            else OkHttpClient().newCall(Request.Builder().url(mImg.toString()).build()).execute()
                .use { r -> r.body?.bytes()?.takeIf { r.isSuccessful }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
        } catch (e: Exception) {
            null
        }
        activity.runOnUiThread {
            LoadingDialog.cancelLoading()
            if (bitmap != null) activity.fl_content.addCover(bitmap)
            else ToastUtils.show(activity, "贴纸加载失败")
        }
    }
}
