/*
 * Lets the user place a crop frame over an image, then renders the framed area at a requested
 * pixel size and writes it to the device gallery. The image path and target size come from intent
 * extras and are loaded into the ZoomImageView, which later reports both the crop frame and the
 * displayed image's position, scale and size. The right header button checks login and VIP status,
 * rebuilds the image at its displayed size, cuts out the frame and passes the result to savePhoto,
 * which closes the screen only when the save succeeds.
 */
package com.evletor.sdk.meij

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.luck.picture.lib.utils.ToastUtils
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityCropBinding
import com.evletor.sdk.widget.ZoomImageView

class CropActivity : MeijBaseHeadActivity() {

    private var binding: MeijActivityCropBinding? = null
    private lateinit var path: String
    private lateinit var point: Point
    private lateinit var fl_content: ZoomImageView

    override fun initView(): View {
        binding = MeijActivityCropBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * fl_content has to be assigned before init runs, because init calls addBitmap on it straight
     * away.
     */
    override fun initData() {
        fl_content = binding!!.flContent
        init()
    }

    private fun init() {
        setTitle("图片调整")
        // The !! means a missing "path" or "size" extra throws here, before anything is shown.
        path = intent.getStringExtra("path")!!
        // point is the output size in pixels, with x as the width and y as the height; it is also
        // passed to addBitmap.
        point = intent.getParcelableExtra("size")!!
        fl_content.addBitmap(path, point.x, point.y)
        setRightVisible(View.VISIBLE)
        setRightOnClickListener(View.OnClickListener {
            // A user who is not logged in, or is logged in but not VIP, only triggers the
            // login/VIP broadcast, and nothing is cropped or saved.
            if (!UserManager.getInstance().isLogin || !UserManager.getInstance().isVip) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
                return@OnClickListener
            }

            val cropLeft = fl_content.cropLeft
            val cropTop = fl_content.cropTop
            val cropWidth = fl_content.cropWidth
            val cropHeight = fl_content.cropHeight
            val imageLeft = fl_content.imageViewLeft
            val imageTop = fl_content.imageViewTop

            // This turns the crop frame's position into coordinates within the displayed image,
            // e.g. cropLeft 150 with imageLeft 50 gives left 100.
            val left = cropLeft - imageLeft
            val top = cropTop - imageTop
            val scale = fl_content.imageViewScale
            fl_content.w
            fl_content.h
            val imageWidth = fl_content.imageViewWidth
            val imageHeight = fl_content.imageViewHeight
            Log.i("MyTAG", "--------cropLeft:$cropLeft,cropTop:$cropTop,left:$left,top:$top,scale:$scale,imageWidth:$imageWidth")

            // Scale the source image to the displayed size, then cut out the crop area
            val originBitmap = BitmapFactory.decodeFile(path)
            // This copy has the displayed image's size, so left, top, cropWidth and cropHeight,
            // which are in displayed pixels, index straight into it; RGB_565 stores no alpha.
            val imageBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565)
            val canvas1 = Canvas(imageBitmap)
            canvas1.drawBitmap(
                originBitmap,
                Rect(0, 0, originBitmap.width, originBitmap.height),
                Rect(0, 0, imageWidth, imageHeight),
                null
            )
            // The decoded original is no longer needed once its scaled copy is drawn.
            originBitmap.recycle()

            val outBitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.RGB_565)
            val canvas = Canvas(outBitmap)
            // The frame's area is stretched to fill point, e.g. a 200x280 frame drawn into a
            // 400x560 point is doubled on both axes.
            canvas.drawBitmap(
                imageBitmap, Rect(left, top, cropWidth + left, cropHeight + top), Rect(
                    0,
                    0,
                    point.x,
                    point.y
                ), null
            )

            savePhoto(outBitmap)
        })
    }

    /**
     * Writes the bitmap to the gallery through MediaStore (JPEG at quality 100 on Android Q and
     * later, insertImage on older releases), recycles it and reports the outcome.
     */
    private fun savePhoto(bitmap: Bitmap) {
        var saved = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            ) ?: throw NullPointerException("null cannot be cast to non-null type android.net.Uri")
            val outputStream = contentResolver.openOutputStream(uri)
            // The stream is closed by use, and the compress result decides whether the save succeeded.
            outputStream.use {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                if (saved) {
                    Log.i("MyTAG", "------------------save:success")
                } else {
                    Log.i("MyTAG", "------------------save:fail")
                }
            }
        } else {
            // insertImage returns the new entry's Uri string, or null on failure.
            saved = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "相册", "图片保存在相册") != null
            Log.i("MyTAG", "------------------save:" + if (saved) "success1" else "fail1")
        }

        // The bitmap is recycled on both paths before the result is checked, so callers must not
        // use it after this call.
        bitmap.recycle()
        // On failure the screen stays open so the user can try again; only a successful save
        // finishes the activity.
        if (!saved) {
            ToastUtils.showToast(this, "图片保存失败")
            return
        }
        ToastUtils.showToast(this, "图片已保存到相册")
        finish()

    }

}
