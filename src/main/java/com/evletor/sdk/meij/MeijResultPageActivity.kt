/*
 * Shows the image produced by an earlier resize, compress or format-conversion step, and for
 * logged-in VIP users writes it into MediaStore's shared image collection. The intent supplies the
 * file path, a type (1, 2 or 3) that picks the title, button text and save route, and a value that
 * is either a JPEG quality or a format code. On save, comp and format re-encode the file in memory
 * and decode it again before handing the bitmap to savePhoto. savePhoto inserts a MediaStore row,
 * streams the bitmap into it, recycles the bitmap and closes the screen on success.
 */
package com.evletor.sdk.meij

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityResultPageBinding
import com.evletor.sdk.util.ToastUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class MeijResultPageActivity : MeijBaseHeadActivity() {
    private lateinit var binding: MeijActivityResultPageBinding
    private lateinit var path: String
    /**
     * Defaults to 1 when the intent carries no type; a type outside 1–3 still shows the image, but
     * the save button then does nothing after the login check.
     */
    private var type = 1
    override fun initView(): View {
        binding = MeijActivityResultPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        init()
    }

    private fun init() {
        binding.tvReset.setOnClickListener { finish() }
        type = intent.getIntExtra("type", 1)
        // The path is required: !! throws if the launching intent omits it, and every later decode
        // reads from this file.
        path = intent.getStringExtra("path")!!
        when (type) {
            1 -> {
                setTitle("修改尺寸")
            }
            2 -> {
                setTitle("图片压缩")
                binding.tvReset.text = "重新压缩"
            }
            3 -> {
                setTitle("格式转换")
                binding.tvReset.text = "重新转换"
                binding.tvTip.visibility = View.VISIBLE

                // A code outside 0–2 leaves the tip text as the layout defines it, while format()
                // would still save such a code as PNG.
                val intExtra = intent.getIntExtra("value", 0)
                when (intExtra) {
                    0 -> binding.tvTip.text = "图片已转换成png格式"
                    1 -> binding.tvTip.text = "图片已转换成jpg格式"
                    2 -> binding.tvTip.text = "图片已转换成webp格式"
                }

            }
        }

        Glide.with(this)
            .load(path)
            .into(binding.ivResult)

        binding.tvSave.setOnClickListener {
            // Only a user who is both logged in and VIP gets past this check; anyone else triggers
            // a local broadcast on Config.LOGIN_VIP_BROAD and the click ends there.
            if (UserManager.getInstance().isLogin() &&UserManager.getInstance().isVip()){

            }else{
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
                return@setOnClickListener
            }
            when (type) {
                1 -> {
                    // Resize results are saved without re-encoding first, so savePhoto's defaults
                    // apply: PNG at quality 100.
                    savePhoto(BitmapFactory.decodeFile(path))
                }
                2 -> {
                    // Here the value is a JPEG quality, defaulting to 10 when absent;
                    // Bitmap.compress takes it on a 0–100 scale.
                    val value = intent.getIntExtra("value", 10)
                    comp(value)
                }
                3 -> {
//                    0:转换为png,1:转换为jpg,2:转换webp
                    val value = intent.getIntExtra("value", 0)
                    format(value)
                }
            }
        }
    }

    /**
     * Encodes the file as JPEG into memory and decodes those bytes, so the bitmap passed on
     * already carries the compression loss; savePhoto then encodes it again at the same quality,
     * so value 10 means two JPEG passes at quality 10.
     */
    private fun comp(value: Int) {
        val baos = ByteArrayOutputStream()
        val decodeFile = BitmapFactory.decodeFile(path)
        decodeFile.compress(Bitmap.CompressFormat.JPEG, value, baos)    //质量压缩方法
        // The source bitmap can be recycled here because its pixels are already in baos and only
        // the decoded copy is used afterwards.
        decodeFile.recycle()
        val decodeStream = BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()))
        savePhoto(decodeStream, Bitmap.CompressFormat.JPEG, value)

    }

    /**
     * Any code other than 1 or 2 falls back to PNG; the file is round-tripped through the chosen
     * format at quality 100 and then saved in that same format.
     */
    private fun format(value: Int) {
//        0:转换为png,1:转换为jpg,2:转换webp
        var tmpType = Bitmap.CompressFormat.PNG
        when(value){
            1 ->{
                tmpType = Bitmap.CompressFormat.JPEG
            }
            2 ->{
                tmpType = Bitmap.CompressFormat.WEBP
            }
        }

        val b = ByteArrayOutputStream()
        val decodeFile = BitmapFactory.decodeFile(path)
        decodeFile.compress(tmpType, 100, b)
        decodeFile.recycle()
        val decodeStream = BitmapFactory.decodeStream(ByteArrayInputStream(b.toByteArray()))
        savePhoto(decodeStream,tmpType)

    }

    /**
     * 保存图片到本地相册
     */
    private fun savePhoto(photo: Bitmap,tmpType:Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100) {
        // Stays false unless compress reports success in one of the branches below; it alone
        // decides between the failure toast and finishing.
        var saved = false
        //判断是否是使用的沙盒模式进行的保存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //先构造内容
            val values = ContentValues()
            // The type names the saved format, so a png or webp is not listed as a jpeg.
            values.put(MediaStore.MediaColumns.MIME_TYPE, if (tmpType == Bitmap.CompressFormat.JPEG) "image/jpeg" else "image/" + tmpType.name.lowercase())
            //向指定的媒体库中插入一个条目
            val insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) as Uri
            //获取到输出流
            val outputStream = contentResolver.openOutputStream(insertUri)
            // use closes the output stream once compress returns, and also if compress throws.
            outputStream.use { child ->
                saved = photo.compress(tmpType, quality, child)
                if (saved) {
                    Log.i("MyTAG", "------------------save:success")
                } else {
                    Log.i("MyTAG", "------------------save:fail")
                }
            }
        } else {
            // Below Android Q the row also gets a title and a description besides the MIME type.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "相册")
            values.put(MediaStore.Images.Media.DESCRIPTION, "图片保存在相册")
            values.put(MediaStore.MediaColumns.MIME_TYPE, if (tmpType == Bitmap.CompressFormat.JPEG) "image/jpeg" else "image/" + tmpType.name.lowercase())
            val insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) as Uri
            contentResolver.openOutputStream(insertUri).use { child -> saved = photo.compress(tmpType, quality, child) }
            Log.i("MyTAG", "------------------save:success1")
        }
        // savePhoto recycles the bitmap and finishes the activity once saved, so callers must not
        // touch the bitmap afterwards.
        photo.recycle()
        // The bitmap was recycled above whatever the outcome, so after a failure the user must
        // press save again, which decodes the file anew.
        if (!saved) {
            ToastUtils.show(this, "图片保存失败")
            return
        }
        ToastUtils.show(this,"图片已保存到相册")
        finish()

    }
}
