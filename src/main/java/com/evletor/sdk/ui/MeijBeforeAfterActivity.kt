/*
 * Shows a before/after comparison for one of ten photo features, chosen by the "index" intent
 * extra, then routes the user to a picker and a processing screen for that feature. initData reads
 * the index, fills the title, the texts and both images from the parallel companion lists, and
 * starts a main-thread runnable that steps the slider forward before letting the user drag it.
 * Tapping the album button first checks login and VIP status, then sets the type field and opens
 * one of three pickers. The picker callbacks read that same type field to choose the next screen,
 * so type has to be set before any picker opens.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityBeforeAfterBinding
import com.evletor.sdk.util.GetFilePathFromUri
import com.evletor.sdk.util.PictureGlideEngine
import com.evletor.sdk.util.ScreenUtils
import com.mobiai.views.beforeafter.CustomBeforeAfter
import com.zenrolin.jianying.face.FaceChangeAgeActivity as MeijFaceChangeAgeActivity
import com.zenrolin.jianying.face.FaceChangeSexActivity as MeijFaceChangeSexActivity

class MeijBeforeAfterActivity : MeijBaseHeadActivity() {
    /**
     * Running total, in pixels, of how far the intro animation has moved the slider. It is reset
     * to 0 in initData before the runnable starts.
     */
    private var left = 0f
    /**
     * Milliseconds between animation ticks, used for the first post and for every repost.
     */
    private val delay:Long = 10
    /**
     * Comparison width in pixels, set from 360 dp in initData. Together with space it sets where
     * the intro animation stops and the slider's maximum.
     */
    private var bfW = 0
    private var space = 0f
    /**
     * Feature position read from the intent and used to look up all five companion lists. If the
     * extra is missing it stays -1 and those lookups throw.
     */
    private var index = -1
    /**
     * Code set per feature by the click handler and read later by the picker callbacks. It stays
     * -1 until the album button passes the login check.
     */
    private var type = -1
    private lateinit var binding: MeijActivityBeforeAfterBinding
    private lateinit var beforeAfterView: CustomBeforeAfter
    /**
     * Pixels the slider moves on each tick.
     */
    private var distance = 5f
    /**
     * Bound to the main looper so that countDown changes the view on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val countDown = object : Runnable {
        override fun run() {
            // Stops short of the full width by two margins. For example, with bfW 1080 and space
            // 102, ticks continue while left is below 876. After 175 ticks left is 875, so one
            // more tick runs and left reaches 880, ending the loop after 176 ticks.
            if (left < bfW - 2 * space) {
                left += distance
                // Each tick passes the same fixed step to the view, in step with the running total
                // kept in left.
                beforeAfterView.setBeforeAfterSliderX(distance)
                handler.postDelayed(this, delay)
            } else {
                // Dragging is turned on only after the automatic pass finishes.
                beforeAfterView.setMoveEnabled(true)
                // Clears any pending post of this runnable. The loop ends here because this branch
                // does not post again.
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * Ten parallel lists that share one feature index: entry i in every list belongs to the same
     * feature. Adding or reordering a feature means changing all five lists in the same order.
     */
    companion object {
        //点击标题
        val titles = arrayListOf("照片上色", "老照片修复", "照片去污", "无损放大",
            "性别转换", "年龄变化", "照片变漫画","卡通头像","节日头像", "AI素描")

        //描述
        val descs =
            arrayListOf("黑白上色", "老照片修复","照片去污", "无损放大",
                "性别转换", "年龄变化", "照片变漫画","卡通头像","照节日头像", "AI素描")
        val details = arrayListOf("适用于黑色颜色图像，真实还原彩色图","模糊破损照片高清修复，一键还原当年的你",
            "污垢照片刮痕照片 ，一键还原", "保质图片放大，适合各种图片",
            "男女性别互换  看到不一样的自己","ai智能一键变老变年轻，随心查看",
            "爆款漫画脸特效，专属头像制作","照片变成卡通效果 ，支持多种特效",
            "照片一键头像制作  抠图换底色","酷炫照片效果 ，效果众多")


        //处理前图片
        val beforeImgs = arrayListOf(R.drawable.meij_zpss_before,
            R.drawable.meij_rxxf_before,R.drawable.meij_zpqw_before,
            R.drawable.meij_wsfd_before, R.drawable.meij_xbzh_before,
            R.drawable.meij_nlbh_before, R.drawable.meij_rwdmh_before,
            R.drawable.meij_after_rm, R.drawable.meij_jrtx_before, R.drawable.meij_fgzh_before)


        //处理后图片
        val afterImgs = arrayListOf(R.drawable.meij_zpss_after,
            R.drawable.meij_rxxf_after,R.drawable.meij_zpqw_after,  R.drawable.meij_wsfd_after,
            R.drawable.meij_xbzh_after,R.drawable.meij_nlbh_after, R.drawable.meij_rwdmh_after,
            R.drawable.meij_befor_dm, R.drawable.meij_jrtx_after, R.drawable.meij_fgzh_after)
    }

    override fun initView(): View {
        // binding is lateinit, so initData depends on this having run first.
        binding = MeijActivityBeforeAfterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        index = intent.getIntExtra("index", index)
        setTitle(titles.get(index))
        // Both sizes are converted to pixels so they can be compared with the pixel values the
        // slider uses.
        bfW = ScreenUtils.dp2px(360f)
        space = ScreenUtils.dp2px(34f).toFloat()
        binding.tvTitle.text = descs.get(index)
        binding.tvDesc.text = details.get(index)
        beforeAfterView = binding.beforeAfter
        beforeAfterView.setBeforeImage(BitmapFactory.decodeResource(resources,beforeImgs.get(index)))
        beforeAfterView.setAfterImage(BitmapFactory.decodeResource(resources,afterImgs.get(index)))
        // The slider's maximum is the width minus one margin, for example 1080 - 102 = 978. The
        // animation stops one further margin before that.
        beforeAfterView.setDistanceMax((bfW-space).toInt())
        left = 0f
        // Starts the intro animation one delay after the data is set.
        handler.postDelayed(countDown, delay)
        binding.tvAlbum.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Both login and VIP are required. If either is missing, the local LOGIN_VIP_BROAD
                // broadcast is sent and the handler returns, leaving type unchanged.
                if (!UserManager.getInstance()!!.isLogin() || !UserManager.getInstance()!!.isVip()) {
                    LocalBroadcastManager.getInstance(this@MeijBeforeAfterActivity)
                        .sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
                    return
                }
                // Each index sets a type code and opens one of three pickers. selectImg2 hands off
                // to the photo selector screen, while selectImg and selectImg3 open the gallery
                // library directly. An index outside 0 to 9 does nothing.
                when(index){
                    0->{
                        type = 1
                        selectImg2()
                    }
                    //老照片修复
                    1->{
                        type = 8
                        selectImg2()
                    }
                    //照片去污
                    2 -> {
                        type = 21
                        selectImg2()
                    }
                    //无损放大
                    3 -> {
                        type = 3
                        selectImg2()
                    }
                    //性别转换
                    4 -> {
                        type = 5
                        selectImg3()
                    }
                    //年龄变化
                    5 -> {
                        type = 6
                        selectImg3()
                    }
                    //照片变漫画
                    6 -> {
                        type = 22
                        selectImg2()
                    }
                    //卡通头像
                    7 -> {
                        type = 6
                        selectImg2()
                    }
                    //节日头像
                    8 -> {
                        type = 4
                        selectImg()
                    }
                    //AI素描
                    9 -> {
                        type = 9
                        selectImg()
                    }
                }
            }
        })
    }
    private fun selectImg2() {
        // The selector screen is started for a result, so its choice comes back through
        // onActivityResult rather than through a callback.
        MeijPhotoSelectorActivity.startForResult(this, type)
    }


    /**
     * Handles only successful results that carry an intent. A cancelled or empty result leaves the
     * user on this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // This local type comes from the returned intent and hides the field, so the
            // processing screen receives whatever code the selector reports.
            val type = data.getIntExtra("type", -1)
            // The "path" extra is required: the non-null assertion throws if the selector did not
            // supply it.
            val originalPath = data.getStringExtra("path")!!
            val rotatePath = data.getStringExtra("rotatePath")
            val width = data.getIntExtra("width", 0)
            val height = data.getIntExtra("height", 0)
            val imageType = data.getStringExtra("imageType")

            var filePath: String = originalPath
            // 检查是否是 content:// URI
            if (originalPath.startsWith("content://")) {
                val uri = Uri.parse(originalPath)
                filePath = GetFilePathFromUri.getFileAbsolutePath(this, uri)
            }
            // Every other returned value is forwarded as it arrived, including a null rotatePath
            // or imageType and a width or height that defaulted to 0.
            MeijPictureProcessingActivity.start(this, type, filePath, rotatePath, width, height, imageType)
        }
    }
    private fun selectImg() {
        // Opens the gallery for a single image with the original-size toggle hidden. The result
        // callback branches on the type field, which the click handler sets to 4 or 9 before
        // calling here.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isOriginalControl(false)
            .setImageEngine(PictureGlideEngine.createPictureGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // A null or empty selection is ignored. Otherwise only the first item's real
                    // path is passed on.
                    if (result != null && result.isNotEmpty()) {
                        when (type) {
                            0 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijPalaceCoverActivity::class.java)
                                        .putExtra("imgUrl", result[0]!!.getRealPath())
                                )
                            }
                            1 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijCropSetActivity::class.java)
                                        .putExtra("path", result[0]!!.getRealPath())
                                )
                            }
                            2 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijCompressActivity::class.java)
                                        .putExtra("path", result[0]!!.getRealPath())
                                )
                            }
                            3 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijFormatActivity::class.java)
                                        .putExtra("path", result[0]!!.getRealPath())
                                )
                            }
                            //节日头像
                            4 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijHeadCropActivity::class.java)
                                        .putExtra("path", result[0]!!.getRealPath())
                                )
                            }
                            //AI素描
                            9 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijImageStyleActivityNew::class.java)
                                        .putExtra("path", result[0]!!.getRealPath())
                                )
                            }
                        }
                    }
                }

                // Cancelling the gallery does nothing, so the user stays on this screen.
                override fun onCancel() {
                }
            })
    }
    /**
     * Same gallery setup as selectImg, but the result is routed by types 5, 6 and 7 to the face
     * screens and the image tab screen.
     */
    private fun selectImg3() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isOriginalControl(false)
            .setImageEngine(PictureGlideEngine.createPictureGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // As in selectImg, a null or empty selection is ignored and only the first
                    // item is used.
                    if (result != null && result.isNotEmpty()) {
                        when (type) {
                            //性别转换
                            5 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijFaceChangeSexActivity::class.java)
                                        .putExtra("path", result[0]!!.getRealPath())
                                )
                            }
                            //年龄变化
                            6 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijFaceChangeAgeActivity::class.java)
                                        .putExtra("path", result[0]!!.getRealPath())
                                )
                            }
                            7 -> {
                                startActivity(
                                    Intent(this@MeijBeforeAfterActivity, MeijImageTabActivity::class.java)
                                        .putExtra("path", result[0]!!.getRealPath())
                                )
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }
}
