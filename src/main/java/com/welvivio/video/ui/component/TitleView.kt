/*
 * Inflates the title bar and wires its buttons. Back leaves full screen through the
 * ControlWrapper, or else finishes the activity. Cast goes to the listener, and settings opens
 * SettingDialog with the wrapper, listener and current collect flag, then stores the flag the
 * dialog passes back. The wrapper is lateinit and set by bindPlayer, so back and settings need the
 * layer bound before they are tapped. Only setControlsShown changes what is seen: it toggles the
 * inner container, not this view, and plays the given fade.
 */
package com.welvivio.video.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.welvivio.video.R
import com.welvivio.video.ui.weight.dialog.SettingDialog
import controller.ControlLayer
import controller.ControlWrapper
import player.PlayerUtils

/** The player's title bar, shown with the controls: back, the title, cast and the settings panel. */
@SuppressLint("ViewConstructor")
class TitleView(context: Context) : FrameLayout(context), ControlLayer {
    interface TitleListener {
        fun onCollect()
        fun onDownload()
        fun onCast()
        fun onExit()
    }

    lateinit var mControlWrapper: ControlWrapper
    var listener: TitleListener? = null
    /** Whether the video is collected, as the settings panel shows it. */
    var isCollect = false
    private val container: View
    private val title: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.video_layout_title_view, this, true)
        container = findViewById(R.id.title_container)
        title = findViewById(R.id.tv_title)
        findViewById<View>(R.id.tv_back).setOnClickListener {
            val activity = PlayerUtils.findActivity(context)
            // In full screen, the first back tap only leaves full screen; a second tap finishes
            // the activity.
            if (mControlWrapper.isFullScreen()) mControlWrapper.toggleFullScreen(activity) else activity.finish()
        }
        findViewById<View>(R.id.tv_cast).setOnClickListener { listener?.onCast() }
        findViewById<View>(R.id.tv_setting).setOnClickListener {
            SettingDialog.show(PlayerUtils.findActivity(context).supportFragmentManager, mControlWrapper, listener, isCollect) {
                isCollect = it
            }
        }
    }

    fun setTitle(text: String) {
        title.text = text
    }

    override fun bindPlayer(player: ControlWrapper) {
        mControlWrapper = player
    }

    override fun getView(): View = this

    override fun onPlayStateChanged(playState: Int) {}

    override fun onScreenModeChanged(screenMode: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun setControlsShown(isShowing: Boolean, alphaAnimation: AlphaAnimation?) {
        container.visibility = if (isShowing) View.VISIBLE else View.GONE
        alphaAnimation?.let { container.startAnimation(it) }
    }

    /**
     * Locking hides the bar without animation, and unlocking shows it.
     */
    override fun setControlsHidden(isLocked: Boolean) = setControlsShown(!isLocked, null)
}
