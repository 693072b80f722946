/*
 * Displays a titled image loaded from a URL and lets a logged-in VIP user save it to the gallery.
 * The intent must carry imgUrl and title. Saving shows a loading dialog and starts a background
 * thread that asks DownloadImgUtil for a bitmap. The thread writes the bitmap through
 * FileUtils.saveImg as a PNG, and the dialog is then closed and a toast shown on the UI thread.
 */
package com.evletor.sdk.meij

import android.graphics.Bitmap
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.luck.picture.lib.utils.ToastUtils
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.base.MeijBaseActivity
import com.evletor.sdk.databinding.MeijActivityZhufuDetailBinding
import com.evletor.sdk.util.DownloadImgUtil
import com.evletor.sdk.util.FileUtils
import com.evletor.sdk.util.LoadingDialog

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class MeijZhufuDetailActivity : MeijBaseActivity() {
    private lateinit var binding: MeijActivityZhufuDetailBinding
    private lateinit var text_title: TextView
    private lateinit var ivClose: ImageView
    private lateinit var ivCover: ImageView
    private lateinit var text_save: TextView
    private lateinit var title:String
    lateinit var imageUrl: String

    override fun initView(): View {
        // FLAG_SECURE makes the system treat the window as secure, which keeps its content out of
        // screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = MeijActivityZhufuDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // These reads need binding to be set already by initView; the lateinit property throws if
        // initData runs first.
        text_title = binding.textTitle
        ivClose = binding.ivClose
        ivCover = binding.ivCover
        text_save = binding.textSave
        init()
    }

    private fun init() {
        // Both extras are required; !! throws on either one missing before any view is filled.
        imageUrl = intent.getStringExtra("imgUrl")!!
        title = intent.getStringExtra("title")!!
        text_title.text = title

        Glide.with(this)
            .load(imageUrl)
            .into(ivCover)

        ivClose.setOnClickListener {
            finish()
        }
        text_save.setOnClickListener {
            // The same gate as on the result page: users who are not both logged in and VIP get
            // the LOGIN_VIP_BROAD local broadcast and nothing is downloaded.
            if (UserManager.getInstance().isLogin()&& UserManager.getInstance().isVip() ){

            }else {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
                return@setOnClickListener
            }
            LoadingDialog.showLoading(this)
            // The download and file write run on a new thread so the main thread stays free;
            // kotlin.run simply executes its block at once.
            Thread {
                kotlin.run {
                    DownloadImgUtil.getImage(imageUrl, object : DownloadImgUtil.ISetCallback {
                        override fun onCallback(bitmap: Bitmap?) {
                            if (bitmap != null) {
                                // The file name is the current time in milliseconds followed by
                                // _object.png, so saves made in different milliseconds get
                                // distinct names.
                                FileUtils.saveImg(
                                    bitmap, Bitmap.CompressFormat.PNG,
                                    System.currentTimeMillis().toString() + "_object.png",
                                    this@MeijZhufuDetailActivity
                                )
                                // UI work is posted back with runOnUiThread whatever thread
                                // delivers the callback; each branch cancels the loading dialog
                                // before showing its toast.
                                runOnUiThread {
                                    LoadingDialog.cancelLoading()
                                    ToastUtils.showToast(
                                        this@MeijZhufuDetailActivity,
                                        "图片已保存到相册"
                                    )
                                }
                            } else {
                                // A null bitmap counts as a failed download, and nothing is
                                // written to storage.
                                runOnUiThread {
                                    LoadingDialog.cancelLoading()
                                    ToastUtils.showToast(
                                        this@MeijZhufuDetailActivity,
                                        "图片下载失败"
                                    )
                                }

                            }

                        }
                    })
                }
            }.start()
        }
    }
}
