/*
 * Shows a centered update dialog for an UpdateBean and sets the action button's label from the
 * bean and from whether its file is already downloaded. onCreate binds the layout, fills a
 * MathView with the bean's content and wires the button, which branches on the label it currently
 * shows. downApp downloads the file while the progress bar follows it, installs the file, and
 * keeps the button disabled while the request runs. onDismiss tears down the MathView that
 * onCreate attached.
 */
package com.welvivio.core.weight.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout

import com.welvivio.core.R
import com.welvivio.core.bean.UpdateBean
import com.welvivio.core.databinding.DialogUpdateBinding
import com.welvivio.core.weight.html.MathView
import com.lxj.xpopup.core.CenterPopupView

import com.drake.net.Get

import com.drake.net.utils.scopeNetLife as f

import clicks.clickNoRepeat
import updater.UpdateFiles

import java.io.File

@SuppressLint("ViewConstructor")
class UpdatePopup(context: Context, val updateBean: UpdateBean = UpdateBean()) :
    CenterPopupView(context) {

    /**
     * Set only at the end of onCreate, so downApp returns without doing anything if it runs before
     * then.
     */
    private var mBinding: DialogUpdateBinding? = null
    private var mathView: MathView? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding = DialogUpdateBinding.bind(this.getPopupImplView())

        binding.bean = updateBean

        // A gxfs of "1" opens updateUrl outside the app. Otherwise a file that is already
        // downloaded shows a full bar and the install label.
        if (updateBean.gxfs == "1") {
            binding.tvUpdate.text = "跳转升级"
        } else {
            if (UpdateFiles.isDownloaded(updateBean)) {
                binding.progress.progress = 100
                binding.tvUpdate.text = "安装"
            } else {
                binding.tvUpdate.text =
                    "立即升级"
            }
        }

        mathView = MathView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        }
        binding.frWeb.addView(mathView)
        mathView?.setDisplayText(updateBean.content)

        binding.tvUpdate.isEnabled = true
        binding.tvUpdate.isSelected = true
        binding.ivClose.clickNoRepeat {
            dismiss()
        }
        // The branch is chosen by an exact match on the label text, so these labels must match the
        // ones set in onCreate. Any other text starts downApp.
        binding.tvUpdate.clickNoRepeat {

            val tvUpdate = binding.tvUpdate.text
            when (tvUpdate) {
                "跳转升级" -> {
                    val intent = Intent()
                    val content_url = Uri.parse(updateBean.updateUrl)
                    val intent2 = Intent(Intent.ACTION_VIEW, content_url)
                    activity.startActivity(intent2)
                }

                "安装" -> {
                    UpdateFiles.install(
                        activity.applicationContext,
                        UpdateFiles.fileOf(updateBean)
                    )
                }

                else -> {
                    downApp()
                }
            }

        }
        mBinding = binding
    }



    @SuppressLint("SetTextI18n")
    private fun downApp() {
        val binding = mBinding ?: return
        // Disabling the button while the request runs keeps repeated taps from starting a second
        // download. Both the success path and catch enable it again.
        binding.tvUpdate.isEnabled = false
        binding.tvUpdate.isSelected = false
        binding.tvUpdate.text = resources.getString(R.string.update_down)
        // f is scopeNetLife, so the download runs in a lifecycle-bound scope. A failure in either
        // the request or the install is handled in catch.
        f {
            // Download the update file while the dialog's progress bar follows along
            val file = Get<File>(updateBean.updateUrl) {
                setDownloadDir(UpdateFiles.url(updateBean))
                setDownloadFileName(UpdateFiles.filePath(updateBean))
                addDownloadListener(BindingProgressListener(binding))
            }.await()
            UpdateFiles.install(activity, file)
            binding.tvUpdate.isEnabled = true
            binding.tvUpdate.isSelected = true
            binding.tvUpdate.text = resources.getString(R.string.update_install)
        }.catch {
            binding.tvUpdate.text = resources.getString(R.string.update_retry)
            binding.tvUpdate.isEnabled = true
            binding.tvUpdate.isSelected = true
        }
    }

    /**
     * Detaches the view before stopping and destroying it, then clears the field so a second
     * dismiss skips the teardown.
     */
    override fun onDismiss() {
        super.onDismiss()
        val webView = mathView
        if (webView != null) {
            val parent = webView.parent as ViewGroup
            parent.removeView(webView)
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.removeAllViews()
            webView.destroy()
        }
        mathView = null
    }

}
