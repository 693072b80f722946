package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evletor.common.Config
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.util.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenrolin.mycommon.UserManager

/**
 * 一键拼图: the picked photos (up to nine) joined top to bottom at one width; 保存 (members) goes
 * to the save screen.
 */
class MeijPintuActivity : MeijBaseHeadActivity() {
    private lateinit var image: ImageView
    private var joined: Bitmap? = null

    override fun initView(): View {
        image = ImageView(this)
        image.adjustViewBounds = true
        return ScrollView(this).apply { addView(image) }
    }

    override fun initData() {
        setTitle("一键拼图")
        setRightText("保存")
        setRightOnClickListener {
            val bitmap = joined ?: return@setRightOnClickListener
            if (UserManager.getInstance().isLogin && UserManager.getInstance().isVip) {
                MeijReplaceSaveActivity.startActivity(this, bitmap, null, true, "", 0)
            } else LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
        }
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(9)
            .isOriginalControl(false)
            .setImageEngine(PictureGlideEngine.createPictureGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val paths = result?.mapNotNull { it?.realPath } ?: emptyList()
                    joined = join(paths)
                    if (joined == null) finish() else image.setImageBitmap(joined)
                }

                override fun onCancel() = finish()
            })
    }

    /** The pictures one under another, each scaled to the narrowest one's width (at most 1080). */
    private fun join(paths: List<String>): Bitmap? {
        val pictures = paths.map { path -> BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(path, this) } to path }
            .filter { it.first.outWidth > 0 && it.first.outHeight > 0 }
        if (pictures.isEmpty()) return null
        val width = minOf(1080, pictures.minOf { it.first.outWidth })
        val heights = pictures.map { it.first.outHeight * width / it.first.outWidth }
        val out = Bitmap.createBitmap(width, heights.sum(), Bitmap.Config.RGB_565)
        val canvas = Canvas(out)
        var top = 0
        pictures.forEachIndexed { i, (bounds, path) ->
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= width) sample *= 2
            val picture = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            if (picture != null) {
                canvas.drawBitmap(picture, null, Rect(0, top, width, top + heights[i]), null)
                picture.recycle()
            }
            top += heights[i]
        }
        return out
    }
}
