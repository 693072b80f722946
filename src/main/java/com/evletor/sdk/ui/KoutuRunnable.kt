package com.evletor.sdk.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.evletor.sdk.aliyun.utils.LoadingUtils
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ToastUtils
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * 人像抠图 of the festival avatar: the cut-out person (cloud segmentation) over the chosen colour
 * becomes the avatar, and is kept as koutuPath for later switching.
 */
class KoutuRunnable(private val activity: MeijHeadDayActivity) : Runnable {
    override fun run() {
        val person = try {
            cutOut()
        } catch (e: Exception) {
            null
        }
        activity.runOnUiThread {
            LoadingDialog.cancelLoading()
            if (person != null) {
                activity.koutuPath = person
                activity.fl_content.replaceBackgroupImg(person)
            } else ToastUtils.show(activity, "抠图失败，请重试")
        }
    }

    private fun cutOut(): String? {
        val answer = JsonParser.parseString(LoadingUtils.onSegmentHDCommonImage(activity.path) ?: return null).asJsonObject
        if (answer.get("statusCode")?.asInt != 200) return null
        val result = answer.getAsJsonObject("body").getAsJsonObject("data").get("result")
        // the service hands the result as an object or as its JSON text
        val url = (if (result.isJsonPrimitive) JsonParser.parseString(result.asString) else result).asJsonObject.get("imageUrl").asString
        val bytes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        val cut = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val out = Bitmap.createBitmap(cut.width, cut.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val pos = activity.colorBgadapter.selectedPos
        if (pos in activity.colors.indices) canvas.drawColor(Color.parseColor(activity.colors[pos].colorValue))
        canvas.drawBitmap(cut, 0f, 0f, null)
        val file = File(File(activity.filesDir, "tuipic").apply { mkdirs() }, "${System.currentTimeMillis()}_koutu.png")
        FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
