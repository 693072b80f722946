/*
 * Each image in the activity's path list is drawn onto a new canvas, either transparent or filled
 * with the activity's background colour, and saved as a PNG. A shared counter tracks finished
 * images, and reaching size posts SaveBatchDoneRunnable to the UI thread.
 */
package com.evletor.sdk.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas

import com.evletor.sdk.util.FileUtils

import kotlin.jvm.internal.Ref

internal class SaveBatchRunnable(
    val activity: MeijBatchSegmentActivity,
    private val count: Ref.IntRef,
    private val size: Int
) : Runnable {

    override fun run() {
        for (path in activity.paths) {
            val bm: Bitmap? = BitmapFactory.decodeFile(path, BitmapFactory.Options())
            if (bm == null) {
                // An undecodable file still counts, so the done callback is reached.
                count.element++
                if (count.element >= size) {
                    activity.runOnUiThread(SaveBatchDoneRunnable(this))
                }
                continue
            }

            val sw = bm.width
            val sh = bm.height

            val result: Bitmap
            val canvas: Canvas
            // -2: keep the background transparent instead of filling it with a color
            if (activity.bgColor == -2) {
                result = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888)
                canvas = Canvas(result)
            } else {
                // RGB_565 has no alpha channel and uses half the memory, which suits this branch
                // because the fill colour is drawn first.
                result = Bitmap.createBitmap(sw, sh, Bitmap.Config.RGB_565)
                canvas = Canvas(result)
                canvas.drawColor(activity.bgColor)
            }
            canvas.drawBitmap(bm, 0f, 0f, null)
            bm.recycle()
            FileUtils.savePhotoPNG(activity, result)
            result.recycle()

            count.element++
            if (count.element >= size) {
                activity.runOnUiThread(SaveBatchDoneRunnable(this))
            }
        }
    }
}
