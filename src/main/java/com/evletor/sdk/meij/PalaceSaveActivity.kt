/*
 * Previews the bitmaps shared through MeijPalaceCoverActivity.mList in a grid chosen by how many
 * there are, and saves every one of them to the device's image collection when the save text is
 * tapped. The saving runs on a worker thread, and a main-looper Handler then reports the result.
 * On success the activity posts EventFinish, marks itself saved and finishes. onDestroy recycles
 * the shared bitmaps only after such a save.
 */
package com.evletor.sdk.meij

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.luck.picture.lib.utils.ToastUtils
import com.evletor.sdk.base.MeijBaseActivity
import com.evletor.sdk.databinding.MeijActivityPalaceSaveBinding
import com.evletor.sdk.event.EventFinish
import com.evletor.sdk.ui.MeijPalaceCoverActivity
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ScreenUtils
import org.greenrobot.eventbus.EventBus

class PalaceSaveActivity : MeijBaseActivity() {
    private lateinit var binding: MeijActivityPalaceSaveBinding
    private lateinit var text_save: TextView
    private lateinit var ivClose: ImageView
    private lateinit var llCover: LinearLayout

    private var height = 0
    /**
     * Margin in pixels converted from 2 dp, applied around each preview image.
     */
    private var space = ScreenUtils.dp2px(2f)
    /**
     * Becomes true only when every bitmap was saved, and onDestroy uses it to decide whether the
     * shared bitmaps may be recycled.
     */
    private var saved = false

    override fun initView(): View {
        binding = MeijActivityPalaceSaveBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        ivClose = binding.ivClose
        text_save = binding.textSave
        llCover = binding.llCover
        init()
    }

    private fun init() {
        ivClose.setOnClickListener { finish() }
        val mList: List<Bitmap> = MeijPalaceCoverActivity.mList
        // The float extra is truncated and later split evenly between grid rows, so 900.7 becomes
        // 900: 450 per row for four or six images, 300 for nine. When the extra is absent, rows
        // get 10 pixels.
        height = intent.getFloatExtra("height", 10f).toInt()
        text_save.setOnClickListener {
            LoadingDialog.showLoading(this@PalaceSaveActivity)
            // Disabled so a second tap can't start a parallel save; only the failure path enables
            // it again.
            text_save.isEnabled = false
            Thread {
                var ok = true
                for (iBitmap in mList) {
                    // savePhoto is evaluated before && so every bitmap is still attempted after a
                    // failure; ok ends false if any save returned false.
                    ok = savePhoto(iBitmap) && ok
                }
                // The result is handled on the main thread, where the dialog, toast and view
                // changes belong, after a fixed one-second delay; the message code 10 is not read
                // by the callback.
                Handler(
                    Looper.getMainLooper(), Handler.Callback {
                        if (!ok) {
                            LoadingDialog.cancelLoading()
                            ToastUtils.showToast(this@PalaceSaveActivity, "图片保存失败")
                            text_save.isEnabled = true
                            return@Callback true
                        }
                        // Posted before finish so subscribers can react to the completed save.
                        EventBus.getDefault().post(EventFinish())
                        LoadingDialog.cancelLoading()
                        ToastUtils.showToast(this@PalaceSaveActivity, "图片已保存到相册")
                        saved = true
                        finish()
                        true
                    }).sendEmptyMessageDelayed(10,
                    1000)

            }.start()
        }
        // Arrange the images in rows depending on how many there are
        when (mList.size) {
            // One row of two equally weighted images; counting i down places mList[1] on the left
            // and mList[0] on the right.
            2 -> {
                val llHor = LinearLayout(this)
                llHor.orientation = LinearLayout.HORIZONTAL
                llCover.addView(llHor)
                for (i in 1 downTo 0) {
                    val imageView = ImageView(this)
                    var ll = LinearLayout.LayoutParams(-1, -1)
                    ll.setMargins(space, space, space, space)
                    ll.weight = 1.0f
                    imageView.layoutParams = ll
                    imageView.setImageBitmap(mList[i])
                    llHor.addView(imageView)
                }
            }
            3 -> {
                val llHor = LinearLayout(this)
                llHor.orientation = LinearLayout.HORIZONTAL
                llCover.addView(llHor)
                for (i in 2 downTo 0) {
                    val imageView = ImageView(this)
                    var ll = LinearLayout.LayoutParams(-1, -1)
                    ll.setMargins(space, space, space, space)
                    ll.weight = 1.0f
                    imageView.layoutParams = ll
                    imageView.setImageBitmap(mList[i])
                    llHor.addView(imageView)
                }
            }
            4 -> {
                // Two rows, each half the height, built from j = 1 down; index 2 * j + i puts
                // mList[3], mList[2] on top and mList[1], mList[0] below, reversing the list.
                for (j in 1 downTo 0) {
                    val llHor = LinearLayout(this)
                    val ll1 = LinearLayout.LayoutParams(-1, height / 2)
                    llHor.orientation = LinearLayout.HORIZONTAL
                    llHor.layoutParams = ll1
                    llCover.addView(llHor)
                    for (i in 1 downTo 0) {
                        val imageView = ImageView(this)
                        var ll = LinearLayout.LayoutParams(-2, -2)
                        ll.setMargins(0, space, 0, space)
                        ll.weight = 1.0f
                        imageView.layoutParams = ll
                        imageView.setImageBitmap(mList[2 * j + i])
                        llHor.addView(imageView)
                    }
                }
            }
            // Same reversed order in rows of three: top row shows indexes 5, 4, 3, bottom row 2,
            // 1, 0.
            6 -> {
                for (j in 1 downTo 0) {
                    val llHor = LinearLayout(this)
                    val ll2 = LinearLayout.LayoutParams(-1, height / 2)
                    llHor.orientation = LinearLayout.HORIZONTAL
                    llHor.layoutParams = ll2
                    llCover.addView(llHor)
                    for (i in 2 downTo 0) {
                        val imageView = ImageView(this)
                        var ll = LinearLayout.LayoutParams(-1, -1)
                        ll.setMargins(0, space, 0, space)
                        ll.weight = 1.0f
                        imageView.layoutParams = ll
                        imageView.setImageBitmap(mList[3 * j + i])
                        llHor.addView(imageView)
                    }
                }
            }
            // Three rows of height / 3; the top row shows indexes 8, 7, 6 and the last row 2, 1,
            // 0.
            9 -> {
                for (j in 2 downTo 0) {
                    val llHor = LinearLayout(this)
                    val ll2 = LinearLayout.LayoutParams(-1, height / 3)
                    llHor.orientation = LinearLayout.HORIZONTAL
                    llHor.layoutParams = ll2
                    llCover.addView(llHor)
                    for (i in 2 downTo 0) {
                        val imageView = ImageView(this)
                        var ll = LinearLayout.LayoutParams(-1, -1)
                        ll.setMargins(0, space, 0, space)
                        ll.weight = 1.0f
                        imageView.layoutParams = ll
                        imageView.setImageBitmap(mList[3 * j + i])
                        llHor.addView(imageView)
                    }
                }
            }
        }
    }

    /**
     * Returns whether this bitmap was stored. From Android Q it inserts an empty MediaStore row
     * and writes the bitmap as JPEG at quality 100 into that row's stream; a null Uri from insert
     * throws instead of returning false. Older versions use insertImage, whose non-null result
     * counts as success.
     */
    fun savePhoto(bitmap: Bitmap): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw NullPointerException("null cannot be cast to non-null type android.net.Uri")
            return contentResolver.openOutputStream(uri)
                .use { outputStream ->
                    val b =
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    // A false result from compress is logged and returned. The entry inserted above
                    // remains.
                    if (b) {
                        Log.i("MyTAG", "------------------save:success")
                    } else {
                        Log.i("MyTAG", "------------------save:fail")
                    }
                    b
                }
        } else {
            // Saved with a fixed title and description; only the returned reference's presence
            // decides the result.
            val saved = MediaStore.Images.Media.insertImage(contentResolver,
                bitmap,
                "相册",
                "图片保存在相册") != null
            Log.i("MyTAG", "------------------save:success1")
            return saved
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycling frees the pixels of bitmaps that the preview ImageViews also show, so it
        // waits until the activity is gone and only follows a finished save.
        if (saved) {
            // These bitmaps belong to the list shared with MeijPalaceCoverActivity, so after
            // recycling they cannot be drawn by any screen that still holds them.
            for (iBitmap in MeijPalaceCoverActivity.mList) {
                iBitmap.recycle()
            }
        }
    }
}
