package com.evletor.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.util.Base64
import java.io.File
import java.text.DecimalFormat
import kotlin.math.atan2

object ImageUtils {
    /** A file size for people: "1.5KB", or "1.5MB" from 1024 KB on. */
    fun getSize(size: Long): String {
        val df = DecimalFormat("#.#")
        val kb = size.toFloat() / 1024
        return if (kb >= 1024) df.format(kb / 1024.0) + "MB" else df.format(kb.toDouble()) + "KB"
    }

    /** The file's bytes as Base64, without a "data:" header. */
    fun imageToBase64(path: String): String = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)

    fun stringToBitmap(base64: String): Bitmap? {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** The signed angle in degrees, about center, from p1 to p2 (clockwise on screen is positive). */
    fun rotation(center: PointF, p1: PointF, p2: PointF): Float {
        var deg = Math.toDegrees(
            atan2((p2.y - center.y).toDouble(), (p2.x - center.x).toDouble()) -
                    atan2((p1.y - center.y).toDouble(), (p1.x - center.x).toDouble())
        ).toFloat()
        if (deg > 180) deg -= 360 else if (deg < -180) deg += 360
        return deg
    }

    /** The app's external files folder of this type, or the internal one when there is no external storage. */
    fun getExternalFilesDirEx(context: Context, type: String): File {
        val dir = context.getExternalFilesDir(type) ?: File(context.filesDir, type)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
