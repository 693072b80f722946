/*
 * Paints the photo from the "path" extra in cartoon styles and lets the user compare the result
 * with the original and save it. A style-list fragment reports taps. The original switches back to
 * the plain image, and a style either reuses its stored result or runs paint, which calls the
 * cloud effect and downloads the image on a worker thread into cacheDir. show switches between the
 * plain image and the before/after slider and records the position shown. save uses that
 * position's result and requires login and VIP before it opens the save screen and closes this
 * one.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.evletor.common.Config
import com.evletor.sdk.R
import com.evletor.sdk.aliyun.utils.LoadingUtils
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityImageStyleNewBinding
import com.evletor.sdk.fragment.FunctionListFragmentImageTab
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ToastUtils
import com.zenrolin.mycommon.UserManager
import java.io.File

/** AI绘画: the photo painted in the chosen style (cloud cartoon styles), shown against the original, saved on demand. */
class MeijImageTabActivity : MeijBaseHeadActivity() {
    private lateinit var binding: MeijActivityImageStyleNewBinding
    private lateinit var path: String
    /** Results by style position. */
    private val results = HashMap<Int, String>()
    /**
     * The position now shown; save reads the result stored under it, and position 0 starts with
     * none.
     */
    private var selected = 0

    override fun initView(): View {
        binding = MeijActivityImageStyleNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        setTitle("AI绘画")
        // Without the extra this throws, so callers must always pass a path.
        path = intent.getStringExtra("path")!!
        Glide.with(this).load(path).into(binding.ivOriginal)
        binding.beforeAfter.setOnHorizontalMove()
        binding.beforeAfter.setBeforeImage(BitmapFactory.decodeFile(path))
        setRightOnClickListener { save() }
        val list = FunctionListFragmentImageTab.newInstance(7, path)
        list.setListener(object : FunctionListFragmentImageTab.OnClickedListener {
            override fun onOriginalClicked() = show(0)

            override fun onLoadingClicked(mStyle: String, position: Int) {
                // Each style is painted at most once on this screen, and later taps reuse the
                // stored file.
                if (results[position] != null) show(position) else paint(mStyle, position)
            }
        })
        supportFragmentManager.beginTransaction().add(R.id.express_container, list).commit()
    }

    private fun paint(style: String, position: Int) {
        LoadingDialog.showLoading(this)
        Thread {
            // A null URL and a failed download both end as a null file and the failure toast.
            val url = LoadingUtils.imageUrl(LoadingUtils.effect("GenerateHumanAnimeStyle", path, "AlgoType", style))
            // Millisecond timestamps name the files, so each result is a new file in cacheDir.
            val file = url?.let { LoadingUtils.download(it) }?.let { File(cacheDir, "${System.currentTimeMillis()}_paint.png").apply { writeBytes(it) } }
            runOnUiThread {
                LoadingDialog.cancelLoading()
                if (file == null) ToastUtils.show(this, "制作失败，请重试")
                else {
                    // Only successes are stored, so a failed style is painted again on its next
                    // tap.
                    results[position] = file.path
                    show(position)
                }
            }
        }.start()
    }

    /** The original (0) or a style's result against it. */
    private fun show(position: Int) {
        selected = position
        val result = results[position]
        // A position without a result, such as 0, shows the plain original and hides the slider.
        binding.ivOriginal.visibility = if (result == null) View.VISIBLE else View.GONE
        binding.beforeAfter.visibility = if (result == null) View.GONE else View.VISIBLE
        if (result != null) {
            binding.beforeAfter.setBeforeImage(BitmapFactory.decodeFile(path))
            binding.beforeAfter.setAfterImage(BitmapFactory.decodeFile(result))
            // The save label appears once a result is shown and is not cleared when switching back
            // to the original.
            setRightText("保存")
        }
    }

    /** A style for members only: its samples. */
    fun demoShow(position: Int) {
        // selected is left as it was, so save still refers to the last result shown.
        binding.ivOriginal.visibility = View.GONE
        binding.beforeAfter.visibility = View.VISIBLE
        binding.beforeAfter.setBeforeImage(BitmapFactory.decodeResource(resources, R.drawable.meij_rwdmh_before))
        binding.beforeAfter.setAfterImage(BitmapFactory.decodeResource(resources, R.drawable.meij_rwdmh_after))
    }

    private fun save() {
        // With the original shown there is no stored result, and save only shows a hint.
        val result = results[selected]
        if (result == null) {
            ToastUtils.show(this, "当前为原图显示，请选择要保存的图片～")
            return
        }
        if (!UserManager.getInstance().isLogin || !UserManager.getInstance().isVip) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
            return
        }
        // The result path and the flags after it are passed as given to the save screen.
        MeijReplaceSaveActivity.startActivity(this, null, result, false, "1", 0)
        finish()
    }
}
