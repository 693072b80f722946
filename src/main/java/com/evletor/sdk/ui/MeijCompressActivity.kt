/*
 * Shows the image whose file path arrives in the "path" extra, with its pixel size and file size,
 * and lets the user pick a compression percentage on a seek bar. The seek bar listener writes prog
 * and the click handler reads it. A logged-in VIP opens MeijResultPageActivity with type 2, the
 * path and prog; anyone else triggers a login/VIP broadcast. init uses binding, so initView must
 * inflate it first.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.SeekBar

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityCompressBinding
import com.evletor.sdk.meij.MeijResultPageActivity
import com.evletor.sdk.util.ImageUtils
import com.evletor.sdk.util.ToastUtils

import java.io.File

/**
 * 图片压缩
 */
class MeijCompressActivity : MeijBaseHeadActivity() {
    private lateinit var binding: MeijActivityCompressBinding

    /**
     * Starts at 60, so processing can begin without touching the seek bar; every progress change,
     * including 0, overwrites it.
     */
    private var prog = 60
    private lateinit var path: String

    override fun initView(): View {
        binding = MeijActivityCompressBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        init()
    }

    private fun init() {
        setTitle("图片压缩")
        // Throws NullPointerException if the "path" extra is missing.
        path = intent.getStringExtra("path")!!
        Glide.with(this).load(path).into(binding.ivOriginal)
        val options = BitmapFactory.Options()
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the
        // value decodeFile returns is ignored.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val file = File(path)
        binding.tvImageInfo.text =
            "原图分辨率 ${options.outWidth}X${options.outHeight} 像素 大小 ${ImageUtils.getSize(file.length())}"
        binding.sbComp.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                prog = progress
                if (progress > 0) {
                    binding.tvCompValue.text = "$progress%"
                } else {
                    binding.tvCompValue.text = "%"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.tvHandle.setOnClickListener {
            if (prog > 0) {
                // Both checks must pass, so a logged-in user who is not a VIP also gets the
                // broadcast.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().isVip()) {
                    startActivity(
                        Intent(this, MeijResultPageActivity::class.java)
                            .putExtra("type", 2)
                            .putExtra("path", path)
                            .putExtra("value", prog)
                    )
                } else {
                    // LocalBroadcastManager delivers only to receivers registered within this app
                    // process.
                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
                }
            } else {
                ToastUtils.show(this, "请选择压缩率")
            }
        }
    }
}
