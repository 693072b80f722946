/*
 * Builds an alert dialog with one checkbox, which starts from DanmuSettings.isShowDmContent. Each
 * toggle saves the setting at once and shows or hides the given danmaku controller, so the dialog
 * needs no confirm button.
 */
package com.welvivio.video.ui.weight.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import controller.InterDanmuController
import player.DanmuSettings

/** The danmaku settings of the control bar: whether danmaku shows. */
class DmSettingDialog : DialogFragment() {
    var controller: InterDanmuController? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("弹幕设置")
        .setMultiChoiceItems(arrayOf("显示弹幕"), booleanArrayOf(DanmuSettings.isShowDmContent)) { _, _, checked ->
            DanmuSettings.isShowDmContent = checked
            // Without a controller, only the saved setting changes.
            controller?.show(checked)
        }
        .create()

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, controller: InterDanmuController?) =
            DmSettingDialog().also { it.controller = controller }.show(fragmentManager, "DmSettingDialog")
    }
}
