/*
 * Runs cut-out segmentation on the image named by the "path" intent extra and lets the user
 * compare it with the result. initData wires the header button and a two-item tab control, then
 * calls koutu, which sends the image off the UI thread, reads the returned JSON for
 * body.data.result.imageUrl, downloads that image on another thread and writes it as a PNG under
 * filesDir/tuipic. The saved file's path goes into koutuPath, which the header button and the
 * second tab read. The header button passes that path to MeijReplaceSaveActivity, but only for a
 * logged-in VIP user.
 */
package com.evletor.sdk.ui

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.dld.view.SegmentedControlItem
import com.dld.view.SegmentedControlView
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.aliyun.utils.LoadingUtils
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityKoutuBinding
import com.evletor.sdk.util.DownloadImgUtil
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class MeijKoutuActivity : MeijBaseHeadActivity() {
    /**
     * Null until a segmented image has been saved. It is written on a background thread and read
     * by the UI listeners.
     */
    var koutuPath: String? = null
    /**
     * Required extra: the !! throws if the starting intent has no "path" string. It is both the
     * segmentation input and the image for tab 0.
     */
    private lateinit var path: String
    private lateinit var iv_koutu: ImageView
    private lateinit var scv_tab: SegmentedControlView
    private lateinit var tabTitles: MutableList<SegmentedControlItem>
    private lateinit var binding: MeijActivityKoutuBinding
    /**
     * The binding is created here, and initData reads its views, so this must run first.
     */
    override fun initView(): View {
        binding = MeijActivityKoutuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        setTitle("物品抠图")
        path = intent.getStringExtra("path")!!
        iv_koutu = binding.ivKoutu
        scv_tab = binding.scvTab
        // The header button only continues when the user is logged in and VIP and a result file
        // exists. Otherwise it asks for login/VIP through a local broadcast.
        setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserManager.getInstance().isLogin() && UserManager.getInstance()
                        .isVip()
                ) {
                    // A null or empty path means segmentation has not finished or has failed.
                    if (koutuPath != null && "" != koutuPath) {
                        MeijReplaceSaveActivity.startActivity(
                            this@MeijKoutuActivity,
                            null,
                            koutuPath,
                            false,
                            "", 0
                        )
                        finish()
                    } else {
                        ToastUtils.show(this@MeijKoutuActivity,"抠图失败，请返回重试")
                    }
                } else {
                    LocalBroadcastManager.getInstance(this@MeijKoutuActivity).sendBroadcast(
                        Intent(
                            Config.LOGIN_VIP_BROAD
                        )
                    )
                }
            }

        })
        // The order of items sets the positions used below: 0 is the original image and 1 is the
        // segmented result.
        tabTitles = ArrayList()
        tabTitles.add(SegmentedControlItem("原图"))
        tabTitles.add(SegmentedControlItem("抠图后"))
        scv_tab.addItems(tabTitles)
        scv_tab.setOnSegItemClickListener(object : SegmentedControlView.OnSegItemClickListener {
            override fun onItemClick(item: SegmentedControlItem?, position: Int) {
                when (position) {
                    0 -> {
                        Glide.with(this@MeijKoutuActivity).load(path).into(iv_koutu);
                    }
                    1 -> {
                        Glide.with(this@MeijKoutuActivity).load(koutuPath).into(iv_koutu);
                    }
                }
            }

        })
        koutu()
    }


    /**
     * The loading dialog stays up until exactly one outcome: a displayed result, or one of four
     * failure toasts (empty body, bad status, missing imageUrl, null bitmap). Each of those
     * branches cancels it.
     */
    private fun koutu() {
        LoadingDialog.showLoading(this)
        Thread(Runnable {
            // The network call runs on a plain thread. Its response string is then handled on the
            // UI thread.
            var body = LoadingUtils.onSegmentHDCommonImage(path)
            runOnUiThread {
                if (!TextUtils.isEmpty(body)) {
                    val obj = JSON.parseObject(body)
                    val statusCode = obj.getInteger("statusCode")
                    // A missing statusCode field is treated the same as any non-200 value.
                    if (statusCode == null || statusCode != 200) {
                        LoadingDialog.cancelLoading()
                        ToastUtils.show(this@MeijKoutuActivity,"识别失败，请返回重试")
                    } else {
                        // Each safe call yields null if that level of the JSON is missing, so any
                        // gap in body.data.result.imageUrl ends in the failure branch below.
                        val imageUrl = obj.getJSONObject("body")?.getJSONObject("data")
                            ?.getJSONObject("result")?.getString("imageUrl")
                        if (imageUrl != null) {
                            // A new thread is started because this point runs on the UI thread
                            // after parsing.
                            Thread(Runnable {
                                DownloadImgUtil.getImage(
                                    imageUrl,
                                    object : DownloadImgUtil.ISetCallback {
                                        override fun onCallback(bitmap: Bitmap?) {
                                            // File writing happens in this callback; UI changes
                                            // are posted back with runOnUiThread.
                                            if (bitmap != null) {
                                                val mediaDir: File =
                                                    File(filesDir.toString() + File.separator + "tuipic")
                                                if (!mediaDir.exists()) {
                                                    mediaDir.mkdirs()
                                                }
                                                // Each result gets a new timestamp-named file. This
                                                // code never deletes earlier files in tuipic.
                                                val file: File =
                                                    File(
                                                        mediaDir,
                                                        System.currentTimeMillis()
                                                            .toString() + ".png"
                                                    )
                                                val outSteam: FileOutputStream =
                                                    FileOutputStream(file)
                                                // PNG is lossless, so the quality value of 100 has
                                                // no effect on the output.
                                                bitmap.compress(
                                                    Bitmap.CompressFormat.PNG,
                                                    100,
                                                    outSteam
                                                )
                                                outSteam.close()
                                                // The bitmap is recycled only after compress has
                                                // finished writing it, and it is not used again.
                                                bitmap.recycle()
                                                // koutuPath is set before posting to the UI thread,
                                                // so the posted Glide load and later button or tab
                                                // clicks see the new path.
                                                koutuPath = file.absolutePath
                                                runOnUiThread {
                                                    // The header action is made visible only after a
                                                    // result file exists.
                                                    setRightVisible(View.VISIBLE)
                                                    LoadingDialog.cancelLoading()
                                                    Glide.with(this@MeijKoutuActivity)
                                                        .load(koutuPath).into(iv_koutu)
                                                }

                                            } else {
                                                runOnUiThread {
                                                    LoadingDialog.cancelLoading()
                                                    ToastUtils.show(this@MeijKoutuActivity,"识别失败，请返回重试")
                                                }
                                            }
                                        }
                                    })
                            }).start()
                        } else {
                            LoadingDialog.cancelLoading()
                            ToastUtils.show(this@MeijKoutuActivity,"识别失败，请返回重试")
                        }
                    }
                } else {
                    LoadingDialog.cancelLoading()
                    ToastUtils.show(this@MeijKoutuActivity,"识别失败，请返回重试")
                }
            }
        }).start()
    }

    /**
     * 保存图片到相册
     *
     * @param context 上下文
     * @param path 图片路径
     */
    fun savePhoto(context: Context, path: String?) :Boolean{
        var bitmap= BitmapFactory.decodeFile(path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver: ContentResolver = context.contentResolver
            val contentValues = ContentValues()
            // The ContentValues is empty, so the entry is inserted with no display name or MIME
            // type set here.
            val saveUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            try {
                val outputStream = resolver.openOutputStream(saveUri!!)
                // use closes the stream whether or not compress succeeds, and compress's result
                // decides whether true is returned.
                if (outputStream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }) {
                    bitmap.recycle()
                    return true

                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            bitmap.recycle()
            return false
        } else {
            // The value returned by insertImage is not checked, so this branch reports success
            // unconditionally.
            MediaStore.Images.Media.insertImage(
                context.contentResolver,bitmap, "相册",  "图片保存在相册"
            )
            return true;
        }
    }
}
