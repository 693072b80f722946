/*
 * Builds the settings screen. It shows the app version and the size of the internal cache folder.
 * Rows are routed to static handlers in the companion object, and two switches are kept in step
 * with PlayerConfig. Policy rows open PrivacyActivity with a type extra chosen from the clicked
 * view's id. The clear row asks for confirmation, deletes cache folders on an IO thread, then
 * resets the size label.
 */
package com.lanrorex.lvd.ui.mine.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanrorex.lvd.App as AppHolder
import com.welvivio.core.ui.PrivacyActivity
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivitySettingBinding
import com.lanrorex.lvd.ui.home.HomeViewModel
import com.zenrolin.jianying.R
import player.PlayerConfig
import com.drake.net.utils.withIO
import com.drake.net.utils.scopeLife as launchWithLifecycle
import files.FileUtils as CommentFavoriteUpdater
import formatting.formatSize
import intents.putExtras as putPairExtras
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmListener
import com.hjq.bar.OnTitleBarListener as TitleBarListener
import toast.ToastUtils
import viewmodel.obtainViewModel
import clicks.clickNoRepeat as onClick
import appinfo.versionName
import java.io.File

class SettingActivity : LBaseActivity<ActivitySettingBinding>(R.layout.activity_setting) {

    private val homeViewModel: HomeViewModel by lazy {
        obtainViewModel(this, HomeViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // /初始化顶部标题栏
        setTitleView(mBinding.titleBar)

        mBinding.tvAppVersion.text = "v${requireActivity().versionName}"
        // Only the internal cacheDir is measured here, while the clear action also deletes a
        // folder under external files, so the shown size can be smaller than what gets removed.
        val cacheSizeStr = CommentFavoriteUpdater.folderSize(requireActivity().cacheDir).formatSize()
        mBinding.tvAppCacheSize.text = cacheSizeStr

        // /标题栏点击侦听
        mBinding.titleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick() {
                onBackClick(this@SettingActivity, mBinding.titleBar)
            }

            override fun onTitleClick() {

            }

            override fun onRightClick() {

            }

        })

        // All four policy rows share one handler, which tells them apart by view id.
        mBinding.llUesrMz.onClick { onSettingClick(this, it) }
        mBinding.llUesrYhgy.onClick { onSettingClick(this, it) }
        mBinding.llUesrYhxy.onClick { onSettingClick(this, it) }
        mBinding.llUesrYsxy.onClick { onSettingClick(this, it) }
        mBinding.llUpApp.onClick { onOptionClick(this, it) }
        mBinding.llClear.onClick { onBindingClick(this, mBinding, it) }

        // Each switch is set from PlayerConfig before its listener is attached, so this first sync
        // does not trigger a write back; after that every toggle is stored straight into
        // PlayerConfig.
        mBinding.kg1.isChecked = PlayerConfig.first
        mBinding.kg1.setOnCheckedChangeListener { buttonView, isChecked ->
            PlayerConfig.first = isChecked
        }
        mBinding.kg2.isChecked = PlayerConfig.second
        mBinding.kg2.setOnCheckedChangeListener { buttonView, isChecked ->
            PlayerConfig.second = isChecked
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: SettingActivity, view: View) = activity.finish()

        @JvmStatic
        fun onSettingClick(activity: SettingActivity, view: View) {
            // Maps the clicked row's id to a type string; any id not listed, such as ll_uesr_ysxy,
            // falls to the else branch and gives "YSZC".
            val type = when (view.id) {
                R.id.ll_uesr_mz -> "MZSM"
                R.id.ll_uesr_yhgy -> "YHGY"
                R.id.ll_uesr_yhxy -> "YHXY"
                else -> "YSZC"
            }
            val pairs = arrayOf(Pair("type", type))
            val intent = Intent(activity, PrivacyActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putPairExtras(*pairs)
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onOptionClick(activity: SettingActivity, view: View) {
            // Shows the same fixed toast on every click; the view argument is not read.
            ToastUtils.show("已经是最新版本")
        }

        @JvmStatic
        fun onBindingClick(settingActivity: SettingActivity, mBinding: ActivitySettingBinding, view: View) = settingActivity.run {
            val activity = requireActivity() as AppCompatActivity
            val pn = PopupInfo()
            // 确认后在 IO 线程删除缓存目录
            val cl = ConfirmListener {
                // The coroutine is tied to the activity's lifecycle; withIO moves both deletions
                // off the main thread, and the toast and label update run only after both
                // deletions return.
                launchWithLifecycle {
                    withIO {
                        CommentFavoriteUpdater.delete(File(AppHolder.instance().getExternalFilesDir("Cache"), "net"))
                        CommentFavoriteUpdater.delete(requireActivity().cacheDir)
                    }
                    ToastUtils.show("清除成功")
                    // The label is set to a fixed 0MB instead of being measured again with
                    // folderSize.
                    mBinding.tvAppCacheSize.text = "0MB"
                }
            }
            val popupView = ConfirmPopupView(activity, 0)
            popupView.setTitleContent("清除缓存", "是否清除应用缓存?", null)
            popupView.setCancelText(null)
            popupView.setConfirmText(null)
            // Only a confirm listener is given, so the deletion starts only when the user
            // confirms.
            popupView.setListener(cl, null)
            popupView.isHideCancel = false
            popupView.popupInfo = pn
            popupView.show()
        }
    }
}
