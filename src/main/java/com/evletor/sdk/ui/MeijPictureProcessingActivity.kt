package com.evletor.sdk.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.evletor.common.Config
import com.evletor.sdk.R
import com.evletor.sdk.aliyun.FunctionListFragment
import com.evletor.sdk.aliyun.ImgBigFragment
import com.evletor.sdk.aliyun.TwoButtonFragment
import com.evletor.sdk.aliyun.utils.LoadingUtils
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ToastUtils
import com.zenrolin.mycommon.UserManager
import java.io.File

/**
 * AI picture processing: the photo goes to the cloud effect of its type (colourize, repair, remove
 * stains, upscale, cartoon, sketch, cut-out), the result shows beside the original and can be saved.
 * Upscaling first asks for its mode and factor; the cartoon types (5, 6, 7) offer a row of styles.
 */
class MeijPictureProcessingActivity : MeijBaseHeadActivity(), TwoButtonFragment.OnClickedListener,
    FunctionListFragment.OnClickedListener, ImgBigFragment.OnClickedListener {
    private var type = 0
    private lateinit var path: String
    private lateinit var picture: ImageView
    private var twoButton: TwoButtonFragment? = null
    /** Results by the position of their options. */
    private val results = HashMap<Int, String>()
    private var result: String? = null

    override fun initView(): View = layoutInflater.inflate(R.layout.meij_activity_picture_processing, null)

    override fun initData() {
        type = intent.getIntExtra("type", 0)
        path = intent.getStringExtra("rotatePath")?.takeUnless { it.startsWith("content://") } ?: intent.getStringExtra("path")!!
        setTitle(TITLES[type] ?: "AI处理")
        picture = findViewById(R.id.iv_picture)
        Glide.with(this).load(path).into(picture)
        setRightText(null)
        setRightOnClickListener { save() }
        val transaction = supportFragmentManager.beginTransaction()
        if (type in 5..7) transaction.add(R.id.fl_function, FunctionListFragment.newInstance(type, path).also { it.setListener(this) })
        else {
            twoButton = TwoButtonFragment.newInstance(type, false).also { it.setListener(this) }
            transaction.add(R.id.fl_tab, twoButton!!)
            if (type == 3) transaction.add(R.id.fl_function, ImgBigFragment.newInstance().also { it.setListener(this) })
        }
        transaction.commit()
        if (type != 3 && type !in 5..7) process(1)
    }

    /** Sends the photo to the effect of this type with these options; the result shows when it comes. */
    private fun process(position: Int, vararg options: String) {
        LoadingDialog.showLoading(this)
        Thread {
            val url = LoadingUtils.imageUrl(LoadingUtils.effect(ACTIONS[type] ?: "SegmentHDCommonImage", path, *options))
            val bytes = url?.let { LoadingUtils.download(it) }
            val file = bytes?.let { File(cacheDir, "${System.currentTimeMillis()}_ai.png").apply { writeBytes(it) } }
            runOnUiThread {
                LoadingDialog.cancelLoading()
                if (file == null) ToastUtils.show(this, "处理失败，请重试")
                else {
                    results[position] = file.path
                    showResult(file.path)
                }
            }
        }.start()
    }

    private fun showResult(file: String) {
        result = file
        Glide.with(this).load(file).into(picture)
        twoButton?.loadingEnd()
        setRightText("保存")
    }

    override fun onOriginalClicked() {
        Glide.with(this).load(path).into(picture)
    }

    override fun onResultClicked() {
        result?.let { Glide.with(this).load(it).into(picture) }
    }

    override fun onLoadingClicked(mStyle: String, position: Int) {
        results[position]?.let { showResult(it) } ?: process(position, "AlgoType", mStyle)
    }

    override fun onLoadingClicked(mode: String, mMultiple: Int, position: Int) {
        results[position]?.let { showResult(it) } ?: process(position, "Mode", mode, "UpscaleFactor", mMultiple.toString())
    }

    /** A style for members only: its sample instead. */
    fun demoShow(typeId: Int, position: Int) {
        picture.setImageResource(if (typeId == 6) R.drawable.meij_befor_dm else R.drawable.meij_rwdmh_after)
    }

    private fun save() {
        val file = result ?: return
        if (!UserManager.getInstance().isLogin || !UserManager.getInstance().isVip) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
            return
        }
        MeijReplaceSaveActivity.startActivity(this, null, file, false, "1", 0)
        finish()
    }

    companion object {
        private val TITLES = mapOf(0 to "AI素描", 1 to "照片上色", 2 to "智能抠图", 3 to "无损放大", 4 to "人像修复", 5 to "人像特效",
            6 to "卡通头像", 7 to "人像特效", 8 to "老照片修复", 9 to "智能抠图", 21 to "照片去污", 22 to "照片变漫画")
        /** The cloud action of each type. */
        private val ACTIONS = mapOf(0 to "GenerateHumanSketchStyle", 1 to "ColorizeImage", 3 to "MakeSuperResolutionImage",
            4 to "EnhanceFace", 5 to "GenerateHumanAnimeStyle", 6 to "GenerateHumanAnimeStyle", 7 to "GenerateHumanAnimeStyle",
            8 to "EnhanceFace", 21 to "RemoveImageStain", 22 to "GenerateHumanAnimeStyle")

        fun start(context: Context, type: Int, path: String, rotatePath: String?, width: Int, height: Int, imageType: String?) {
            context.startActivity(Intent(context, MeijPictureProcessingActivity::class.java).putExtra("type", type)
                .putExtra("path", path).putExtra("rotatePath", rotatePath).putExtra("width", width)
                .putExtra("height", height).putExtra("imageType", imageType))
        }
    }
}
