/*
 * Shows a side panel of player settings: collect and download actions, cast, exit, scale mode, a
 * sleep timer, hardware or software decoding, proxy on or off, and skip lengths for the start and
 * end of a video. Most choices go both to the live player through mControlWrapper and to
 * PlayerConfig, and the matching update method then redraws the selected state. initData mirrors
 * the stored settings into the labels once, and initListener wires each control. The sleep timer
 * shares timer and mTimeOff between the click handlers, updateTimeOff and onDestroyView, which
 * cancels the countdown.
 */
package com.welvivio.video.ui.weight.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.Gravity
import android.view.WindowManager
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.welvivio.core.R.style
import com.welvivio.core.base.LBaseDialogFragment
import com.welvivio.video.R.layout
import com.welvivio.video.databinding.DialogSettingBinding
import com.welvivio.video.ui.component.TitleView
import com.lanrorex.novel.R.color
import controller.ControlWrapper
import toast.ToastUtils
import clicks.clickNoRepeat as click
import common.getResColor
import player.PlayerConfig
import player.PlayerUtils

/**
 * The only state kept here is isCollect. It starts from the caller's value and is flipped locally,
 * and callback receives each new value. With a null mControlWrapper, the collect and download rows
 * do nothing and the player calls are skipped, while PlayerConfig is still updated.
 */
class SettingDialog(
    private val mControlWrapper: ControlWrapper? = null,
    private val titleViewListener: TitleView.TitleListener? = null,
    private var isCollect: Boolean = false,
    private val callback: (isCollect: Boolean) -> Unit = {}
) : LBaseDialogFragment<DialogSettingBinding>(layout.dialog_setting) {

    companion object {
        private const val TAG = "SettingDialog"

        /**
         * Builds the dialog and shows it with showNow, which commits the fragment transaction at
         * once, so the dialog is attached before this returns. TAG names the fragment.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            mControlWrapper: ControlWrapper?,
            titleViewListener: TitleView.TitleListener?,
            isCollect: Boolean,
            callback: (isCollect: Boolean) -> Unit
        ) {
            SettingDialog(mControlWrapper, titleViewListener, isCollect, callback).showNow(
                fragmentManager,
                TAG
            )
        }
    }

    // The one running sleep countdown. updateTimeOff cancels any earlier one before replacing it,
    // so two timers never write labels at once.
    private var timer: CountDownTimer? = null

    // Sleep length handed to the player: milliseconds for the timed choices, e.g. 30 * 60 * 1000 =
    // 1,800,000 for 30 minutes, or the codes 1 and 2. initData reads it from mControlWrapper, and
    // it is 0 when there is none.
    private var mTimeOff = 0L

    // Marks the collect row from the local isCollect, not from PlayerConfig.
    private fun updateCollect() {
        mBinding.smallCollect.isSelected = isCollect
    }

    // Selects exactly one of six scale labels for PlayerConfig.scaleType(), using the same indices
    // 0 to 5 as the click handlers. A value outside 0..5 leaves the labels as they were.
    private fun updateScreen() {
        when (PlayerConfig.scaleType()) {
            0 -> {
                mBinding.tvDefault.isSelected = true
                mBinding.tv169.isSelected = false
                mBinding.tv43.isSelected = false
                mBinding.tvMatch.isSelected = false
                mBinding.tvOriginal.isSelected = false
                mBinding.tvCenter.isSelected = false
            }
            1 -> {
                mBinding.tvDefault.isSelected = false
                mBinding.tv169.isSelected = true
                mBinding.tv43.isSelected = false
                mBinding.tvMatch.isSelected = false
                mBinding.tvOriginal.isSelected = false
                mBinding.tvCenter.isSelected = false
            }
            2 -> {
                mBinding.tvDefault.isSelected = false
                mBinding.tv169.isSelected = false
                mBinding.tv43.isSelected = true
                mBinding.tvMatch.isSelected = false
                mBinding.tvOriginal.isSelected = false
                mBinding.tvCenter.isSelected = false
            }
            3 -> {
                mBinding.tvDefault.isSelected = false
                mBinding.tv169.isSelected = false
                mBinding.tv43.isSelected = false
                mBinding.tvMatch.isSelected = true
                mBinding.tvOriginal.isSelected = false
                mBinding.tvCenter.isSelected = false
            }
            4 -> {
                mBinding.tvDefault.isSelected = false
                mBinding.tv169.isSelected = false
                mBinding.tv43.isSelected = false
                mBinding.tvMatch.isSelected = false
                mBinding.tvOriginal.isSelected = true
                mBinding.tvCenter.isSelected = false
            }
            5 -> {
                mBinding.tvDefault.isSelected = false
                mBinding.tv169.isSelected = false
                mBinding.tv43.isSelected = false
                mBinding.tvMatch.isSelected = false
                mBinding.tvOriginal.isSelected = false
                mBinding.tvCenter.isSelected = true
            }
        }
    }

    // Passes mTimeOff to the player, then restarts the countdown that shows the remaining time and
    // ends the sleep choice.
    private fun updateTimeOff() {
        mControlWrapper?.setTimedOff(mTimeOff)
        timer?.cancel()
        // The codes 1 and 2 wait for episodes to end, not for a time, so they run no countdown.
        if (mTimeOff == 1L || mTimeOff == 2L) return
        // Ticks once a second. With an mTimeOff of 0, CountDownTimer.start calls onFinish at once,
        // which resets PlayerConfig.timedOff to 0 and reselects the no-close label.
        timer = object : CountDownTimer(mTimeOff, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Writes the remaining time into whichever timed label is selected; the 90-minute
                // maximum, 5,400,000 ms, fits in an Int. Because the label is found by its
                // selection, updateClose must run before the timer starts.
                val f = PlayerUtils.formatTime(millisUntilFinished.toInt())

                when {
                    mBinding.tvPlay30.isSelected -> mBinding.tvPlay30.text = f
                    mBinding.tvPlay60.isSelected -> mBinding.tvPlay60.text = f
                    mBinding.tvPlay90.isSelected -> mBinding.tvPlay90.text = f
                }
            }

            // When the time runs out, the player and PlayerConfig both go back to 0, meaning no
            // sleep, and the labels follow.
            override fun onFinish() {
                mControlWrapper?.setTimedOff(0L)
                PlayerConfig.timedOff = 0L
                updateClose()
            }
        }
        timer?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun updateSeekTW() {
        val skipT = PlayerConfig.skipStart / 1000
        val skipW = PlayerConfig.skipEnd / 1000
        mBinding.tvSkipT.text = "${skipT}s"
        mBinding.tvSkipW.text = "${skipW}s"
        mBinding.seekT.progress = skipT
        mBinding.seekW.progress = skipW
        mBinding.seekT.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every change after this point stores progress in milliseconds, so 20 becomes
                // 20000.
                PlayerConfig.skipStart = progress * 1000
                mBinding.tvSkipT.text = "${progress}s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        mBinding.seekW.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                PlayerConfig.skipEnd = progress * 1000
                mBinding.tvSkipW.text = "${progress}s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    // Selects one sleep label for the PlayerConfig.timedOff code: 0 for none, 1 and 2 for the
    // episode choices, and 30, 60 and 90 for the minute choices. These are codes, not the
    // millisecond values in mTimeOff, and any other value leaves the labels unchanged.
    private fun updateClose() {
        when (PlayerConfig.timedOff) {
            0L -> {
                mBinding.tvNoClose.isSelected = true
                mBinding.tvPlayNow.isSelected = false
                mBinding.tvPlayTwo.isSelected = false
                mBinding.tvPlay30.isSelected = false
                mBinding.tvPlay60.isSelected = false
                mBinding.tvPlay90.isSelected = false
            }

            1L -> {
                mBinding.tvNoClose.isSelected = false
                mBinding.tvPlayNow.isSelected = true
                mBinding.tvPlayTwo.isSelected = false
                mBinding.tvPlay30.isSelected = false
                mBinding.tvPlay60.isSelected = false
                mBinding.tvPlay90.isSelected = false
            }

            2L -> {
                mBinding.tvNoClose.isSelected = false
                mBinding.tvPlayNow.isSelected = false
                mBinding.tvPlayTwo.isSelected = true
                mBinding.tvPlay30.isSelected = false
                mBinding.tvPlay60.isSelected = false
                mBinding.tvPlay90.isSelected = false
            }

            30L -> {
                mBinding.tvNoClose.isSelected = false
                mBinding.tvPlayNow.isSelected = false
                mBinding.tvPlayTwo.isSelected = false
                mBinding.tvPlay30.isSelected = true
                mBinding.tvPlay60.isSelected = false
                mBinding.tvPlay90.isSelected = false
            }

            60L -> {
                mBinding.tvNoClose.isSelected = false
                mBinding.tvPlayNow.isSelected = false
                mBinding.tvPlayTwo.isSelected = false
                mBinding.tvPlay30.isSelected = false
                mBinding.tvPlay60.isSelected = true
                mBinding.tvPlay90.isSelected = false
            }

            90L -> {
                mBinding.tvNoClose.isSelected = false
                mBinding.tvPlayNow.isSelected = false
                mBinding.tvPlayTwo.isSelected = false
                mBinding.tvPlay30.isSelected = false
                mBinding.tvPlay60.isSelected = false
                mBinding.tvPlay90.isSelected = true
            }
        }
    }

    // Exactly one of the two decoder labels is selected, following PlayerConfig.hardwareDecode.
    private fun updateDecode() {
        if (PlayerConfig.hardwareDecode) {
            mBinding.tvPlayHard.isSelected = true
            mBinding.tvPlaySoft.isSelected = false
        } else {
            mBinding.tvPlayHard.isSelected = false
            mBinding.tvPlaySoft.isSelected = true
        }
    }

    // Switches the status text, its color and the selected button together from
    // PlayerConfig.proxyEnabled, so the status line always matches the buttons.
    private fun updateProxy() {
        if (PlayerConfig.proxyEnabled) {
            mBinding.tvProxy.text = "(已开启)"
            mBinding.tvProxy.setTextColor(getResColor(color.theme))
            mBinding.tvProxyOpen.isSelected = true
            mBinding.tvProxyClose.isSelected = false
        } else {
            mBinding.tvProxy.text = "(已关闭)"
            mBinding.tvProxy.setTextColor(getResColor(color.red2))
            mBinding.tvProxyOpen.isSelected = false
            mBinding.tvProxyClose.isSelected = true
        }
    }

    // Hides the system bars for this dialog with ImmersionBar, registered under TAG, then adjusts
    // window focus.
    override fun createView() {
        ImmersionBar.with(this)
            .addTag(TAG)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        dialog?.window?.apply {
            // Show the window without focus first, then make it focusable again once laid out
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            decorView.post {
                // The mask limits the change to FLAG_NOT_FOCUSABLE, and the inverted value has
                // that bit clear, so this clears only that one flag and keeps the others.
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv(),
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
        }
    }

    // Mirrors the stored settings into the labels. updateClose runs before updateTimeOff so that a
    // running countdown finds its selected label.
    override fun initData() {
        updateCollect()
        updateScreen()
        updateClose()
        updateDecode()
        updateProxy()
        mTimeOff = mControlWrapper?.getTimedOff() ?: 0L
        updateTimeOff()
        updateSeekTW()
    }

    override fun initListener() {
        // For live video this shows a toast and keeps the collect state. Otherwise the local state
        // flips, the label updates, callback gets the new value and the title listener is told.
        // Nothing happens when mControlWrapper is null.
        mBinding.llCollect.click {
            if (mControlWrapper != null) {
                if (mControlWrapper.isLive) {
                    ToastUtils.show("直播视频暂无法收藏")
                    return@click
                }
                isCollect = !isCollect
                updateCollect()
                callback.invoke(isCollect)
                titleViewListener?.onCollect()
            }
        }

        // Download is refused for live video with a toast, and does nothing without
        // mControlWrapper.
        mBinding.llDown.click {
            if (mControlWrapper != null) {
                if (mControlWrapper.isLive) {
                    ToastUtils.show("直播视频不支持下载")
                    return@click
                }
                titleViewListener?.onDownload()
            }
        }

        mBinding.llTp.click {
            titleViewListener?.onCast()
        }

        // Hands the exit to the title listener and closes this dialog.
        mBinding.llWindow.click {
            titleViewListener?.onExit()
            dismiss()
        }

        // Each scale button sends the same index to the player and to PlayerConfig, then redraws
        // from PlayerConfig. The indices 0 to 5 must match the cases in updateScreen.
        mBinding.tvDefault.click {
            mControlWrapper?.setScreenScaleType(0)
            PlayerConfig.setScaleType(0)
            updateScreen()
        }
        mBinding.tv169.click {
            mControlWrapper?.setScreenScaleType(1)
            PlayerConfig.setScaleType(1)
            updateScreen()
        }
        mBinding.tv43.click {
            mControlWrapper?.setScreenScaleType(2)
            PlayerConfig.setScaleType(2)
            updateScreen()
        }
        mBinding.tvMatch.click {
            mControlWrapper?.setScreenScaleType(3)
            PlayerConfig.setScaleType(3)
            updateScreen()
        }
        mBinding.tvOriginal.click {
            mControlWrapper?.setScreenScaleType(4)
            PlayerConfig.setScaleType(4)
            updateScreen()
        }
        mBinding.tvCenter.click {
            mControlWrapper?.setScreenScaleType(5)
            PlayerConfig.setScaleType(5)
            updateScreen()
        }

        // The untimed choices cancel the countdown so that a pending onFinish cannot later reset
        // the choice to 0. They skip updateTimeOff and set the player directly.
        mBinding.tvNoClose.click {
            PlayerConfig.timedOff = 0L
            mControlWrapper?.setTimedOff(0L)
            timer?.cancel()
            updateClose()
        }
        mBinding.tvPlayNow.click {
            PlayerConfig.timedOff = 1L
            mControlWrapper?.setTimedOff(1L)
            timer?.cancel()
            updateClose()
        }
        mBinding.tvPlayTwo.click {
            PlayerConfig.timedOff = 2L
            mControlWrapper?.setTimedOff(2L)
            timer?.cancel()
            updateClose()
        }
        // PlayerConfig gets the minute code, while the player gets milliseconds through
        // updateTimeOff. updateClose comes first because onTick picks the label to write by its
        // selected state.
        mBinding.tvPlay30.click {
            PlayerConfig.timedOff = 30L
            updateClose()
            mTimeOff = 30 * 60 * 1000L
            updateTimeOff()
        }
        mBinding.tvPlay60.click {
            PlayerConfig.timedOff = 60L
            updateClose()
            mTimeOff = 60 * 60 * 1000L
            updateTimeOff()
        }

        mBinding.tvPlay90.click {
            PlayerConfig.timedOff = 90L
            updateClose()
            mTimeOff = 90 * 60 * 1000L
            updateTimeOff()
        }

        // The decoder choice goes to the player and to PlayerConfig before the labels are redrawn
        // from PlayerConfig.
        mBinding.tvPlayHard.click {
            mControlWrapper?.setHardwareDecoder(true)
            PlayerConfig.hardwareDecode = true
            updateDecode()
        }
        mBinding.tvPlaySoft.click {
            mControlWrapper?.setHardwareDecoder(false)
            PlayerConfig.hardwareDecode = false
            updateDecode()
        }

        // The proxy buttons follow the same order: player, then PlayerConfig, then redraw.
        mBinding.tvProxyOpen.click {
            mControlWrapper?.setEnableProxy(true)
            PlayerConfig.proxyEnabled = true
            updateProxy()
        }
        mBinding.tvProxyClose.click {
            mControlWrapper?.setEnableProxy(false)
            PlayerConfig.proxyEnabled = false
            updateProxy()
        }
    }

    // Runs after super.onStart(), so the settings apply to the window the dialog fragment has
    // shown. The window is anchored at the end edge with the Dialog_Right_Anim animations, full
    // height and 35% of the screen width; a screen 2400 px wide gives 840 px.
    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        dialog?.window?.setWindowAnimations(style.Dialog_Right_Anim)
        dialog?.window?.setGravity(Gravity.END)
        dialog?.window?.setLayout((dm.widthPixels * 0.35).toInt(), dm.heightPixels)
    }

    // The countdown writes into the view, so it ends with the view.
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

}
