/*
 * Shows an update prompt bound to an UpdateBean and lets the user download the new package and
 * then install it. initData picks the button label from whether the file is already downloaded.
 * The click handler reads that label back to choose between installing the existing file and
 * calling downApp. downApp streams the download with progress bound to the layout and then
 * installs it. A forced update makes the dialog impossible to dismiss, and onStart sizes the
 * window.
 */
package com.welvivio.core.weight.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import clicks.clickNoRepeat as singleClick
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.welvivio.core.R
import com.welvivio.core.base.LBaseDialogFragment
import com.welvivio.core.bean.UpdateBean
import com.welvivio.core.databinding.DialogUpdateBinding
import updater.UpdateFiles as InstallHelper
import java.io.File

/**
 * 检查更新
 */
class UpdateDialog(private val updateBean: UpdateBean = UpdateBean()) :
    LBaseDialogFragment<DialogUpdateBinding>(R.layout.dialog_update) {

    /**
     * 下载And安装应用
     */
    private fun downApp() {
        with(mBinding) {
            tvUpdate.isEnabled = false
            tvUpdate.isSelected = false
            tvUpdate.text = resources.getString(R.string.update_down)
            this@UpdateDialog.scopeNetLife {
                // The awaited Get saves into the directory and file name derived from updateBean,
                // and the listener receives the binding to show progress.
                val apkFile = Get<File>(updateBean.updateUrl) {
                    setDownloadDir(InstallHelper.url(updateBean))
                    setDownloadFileName(InstallHelper.filePath(updateBean))
                    addDownloadListener(BindingProgressListener(this@with))
                }.await()
                InstallHelper.install(requireActivity(), apkFile)
                tvUpdate.isEnabled = true
                tvUpdate.isSelected = true
                tvUpdate.text = resources.getString(R.string.update_install)
            }.catch {
                tvUpdate.text = resources.getString(R.string.update_retry)
                tvUpdate.isEnabled = true
                tvUpdate.isSelected = true
            }
        }
    }

    override fun initData() {
        with(mBinding) {
            bean = updateBean
            if (InstallHelper.isDownloaded(updateBean)) {
                progress.progress = 100
                tvUpdate.text = "安装"
            } else {
                tvUpdate.text = "立即升级"
            }
        }
    }

    override fun initListener() {
        with(mBinding) {
            tvUpdate.isEnabled = true
            tvUpdate.isSelected = true
            ivClose.singleClick { dismiss() }
            tvUpdate.singleClick {
                // The button's text acts as its state: only the literal label set in initData
                // installs, while any other label, including retry, starts a new download.
                if (tvUpdate.text == "安装") {
                    val apkFile = InstallHelper.fileOf(updateBean)
                    InstallHelper.install(requireActivity().applicationContext, apkFile)
                } else {
                    downApp()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.dialog?.apply {
            this.setCancelable(!updateBean.isForce)
            this.setCanceledOnTouchOutside(!updateBean.isForce)
            // Returning true consumes the key, so Back is swallowed only for forced updates.
            this.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && updateBean.isForce }
        }
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        dialog?.window?.apply {
            this.setGravity(Gravity.CENTER)
            // The width is 80% of the screen, so a 1080px-wide display gives an 864px dialog, and
            // the height wraps the content.
            this.setLayout((dm.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val TAG = "UpdateDialog"
    }
}
