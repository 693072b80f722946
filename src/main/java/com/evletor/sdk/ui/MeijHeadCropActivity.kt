/*
 * Crops a user-chosen region from an image and saves it as a JPEG in app-private storage, then
 * opens MeijHeadDayActivity with the saved file's path. initData hands the path to
 * HeadCropFrameLayout and makes the header's right action run cropImage. cropImage reads the cover
 * rectangle and image size from that layout and then passes the cropped bitmap to savePhoto.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityHeadCropBinding
import com.evletor.sdk.widget.HeadCropFrameLayout
import java.io.File
import java.io.FileOutputStream

class MeijHeadCropActivity : MeijBaseHeadActivity() {
    private lateinit var binding: MeijActivityHeadCropBinding

    private lateinit var fl_content: HeadCropFrameLayout

    private lateinit var path: String

    override fun initView(): View {
        binding = MeijActivityHeadCropBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        setTitle("裁剪")
        setRightText("确定")

        path = intent.getStringExtra("path")!!

        setRightOnClickListener {
            cropImage()
        }

        fl_content = binding.flContent
        fl_content.addMView(path)
    }

    /**
     * The cover rectangle is in on-screen image units and is scaled to source pixels: for a 2000
     * px bitmap shown 500 wide, wp is 4, so coverX 50 and coverW 100 become x 200 and width 400.
     */
    private fun cropImage() {
        val srcBitmap = fl_content.bitmap
        val cx = fl_content.coverX
        val cy = fl_content.coverY
        val cw = fl_content.coverW
        val ch = fl_content.coverH

        val w = srcBitmap.width.toFloat()
        val h = srcBitmap.height.toFloat()
        val iw = fl_content.imageWidth
        val ih = fl_content.imageHeight
        // scale from on-screen image size to source bitmap size
        val wp = w / iw
        val hp = h / ih
        val f2_w = (cw * wp).toInt()
        val f2_h = (ch * hp).toInt()
        // RGB_565 keeps no alpha, which the JPEG written later could not store either.
        val bitmap = Bitmap.createBitmap(f2_w, f2_h, Bitmap.Config.RGB_565)
        val x = (cx * wp).toInt()
        val y = (cy * hp).toInt()

        val canvas = Canvas(bitmap)
        // src and dst have the same size, so the pixels are copied without scaling.
        val src = Rect(x, y, x + f2_w, y + f2_h)
        val dst = Rect(0, 0, f2_w, f2_h)
        canvas.drawBitmap(srcBitmap, src, dst, null)

        savePhoto(bitmap)
    }

    private fun savePhoto(bitmap: Bitmap) {
        val dir = File(filesDir.toString() + File.separator + "tuipic")

        if (!dir.exists()) {
            dir.mkdirs()
        }

        // The millisecond timestamp gives each save its own file name.
        val imageFile = File(dir, System.currentTimeMillis().toString() + ".jpg")

        // use closes the stream even if compress throws.
        FileOutputStream(imageFile).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        }


        // The crop is no longer needed once it is written; the layout's source bitmap is not
        // recycled here.
        bitmap.recycle()

        startActivity(Intent(this, MeijHeadDayActivity::class.java).putExtra("path", imageFile.absolutePath))
    }
}
