/*
 * Shows a finished ID photo with its spec name, pixel and millimetre sizes and background colour,
 * and on confirm exports it at a fixed pixel size over that colour to the gallery. The colour,
 * image path and photo spec come from intent extras in initData, and both the preview and the
 * export read them. The confirm button is wired up before init fills in the preview. Export is
 * gated on login and VIP status, and the screen closes after any save attempt.
 */
package com.evletor.sdk.meij

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityIdphotoSaveBinding
import com.evletor.sdk.editimg.bean.IDPhotoBean
import com.evletor.sdk.entity.ColorEntity
import com.evletor.sdk.util.FileUtils
import com.evletor.sdk.util.ToastUtils

class MeijIDPhotoSaveActivity : MeijBaseHeadActivity() {

    private var binding: MeijActivityIdphotoSaveBinding? = null
    private lateinit var iv_idphoto: ImageView
    private lateinit var data: IDPhotoBean
    private lateinit var path: String
    /** The chosen background colour (opaque white is -1 too). */
    private var bgColor = -1
    private lateinit var bgData: ColorEntity

    override fun initView(): View {
        binding = MeijActivityIdphotoSaveBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
        setTitle("照片详情")
        iv_idphoto = binding!!.ivIdphoto

        // A missing "bgData" extra throws here; Color.parseColor also throws
        // IllegalArgumentException if colorValue is not a colour string it understands.
        val serializableExtra = intent.getSerializableExtra("bgData")?:throw NullPointerException("null cannot be cast to non-null type com.evletor.sdk.entity.ColorEntity")
        bgData = serializableExtra as ColorEntity
        bgColor = Color.parseColor(bgData.colorValue)

        path = intent.getStringExtra("path")!!

        val serializableExtra1 = intent.getSerializableExtra("data")?:throw NullPointerException("null cannot be cast to non-null type com.evletor.sdk.editimg.bean.IDPhotoBean")
        data = serializableExtra1 as IDPhotoBean

        binding!!.tvOk.setOnClickListener(View.OnClickListener {
            // Users who are not logged in or not VIP get only the login/VIP broadcast, and nothing
            // is exported.
            if (!UserManager.getInstance().isLogin || !UserManager.getInstance().isVip) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
                return@OnClickListener
            }

            // Both sizes default to 100 when the extra is absent, which gives a 100x100 output.
            val width = this.intent.getIntExtra("width", 100)
            val height = this.intent.getIntExtra("height", 100)

            // 生成指定尺寸的图片
            val bitmap = BitmapFactory.decodeFile(path)
            val croppedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(croppedBitmap)
            // The background is filled first, so any transparent parts of the source show the
            // chosen colour in the opaque RGB_565 result.
            canvas.drawColor(bgColor)
            // The whole source is stretched to width x height without keeping its aspect ratio,
            // e.g. an 600x800 source drawn into 295x413.
            canvas.drawBitmap(
                bitmap,
                Rect(0, 0, bitmap.width, bitmap.height),
                Rect(0, 0, width, height),
                null
            )
            val result = FileUtils.savePhoto(this, croppedBitmap)
            bitmap.recycle()
            croppedBitmap.recycle()

            if (result) {
                ToastUtils.show(this, "电子照已保存到相册")
            } else {
                ToastUtils.show(this, "保存失败请重试")
            }
            // The activity finishes whether the save succeeded or failed; only the toast differs.
            finish()
        })

        init()
    }

    private fun init() {
        Glide.with(this).load(path).into(iv_idphoto)

        // The view's background shows behind any transparent or uncovered area of the Glide-loaded
        // preview, so it matches the exported fill.
        iv_idphoto.setBackgroundColor(bgColor)

        binding!!.tvName.text = data.specName
        // This shows the spec's pixel size, e.g. "295x413 px", which may differ from the width and
        // height extras used for export.
        binding!!.tvPx.text = data.widthPx.toString() + "x" + data.heightPx + " px"
        binding!!.tvMm.text = data.widthMm.toString() + "x" + data.heightMm + " mm"
        binding!!.tvBgcolor.text = bgData.name.toString()

    }

}
