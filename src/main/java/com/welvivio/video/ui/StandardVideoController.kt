package com.welvivio.video.ui

import android.content.Context
import android.util.AttributeSet
import callback.VodControlListener
import com.welvivio.video.help.controller.BaseVideoController
import com.welvivio.video.ui.component.CastView
import com.welvivio.video.ui.component.TitleView
import com.welvivio.video.ui.component.VodControlView
import controller.InterDanmuController
import ui.listener.TitleTimeOffAction

/** The player's controller with the title bar, the control bar and the cast panel. */
class StandardVideoController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseVideoController(context, attrs) {
    var vodControlListener: VodControlListener? = null
    var titleListener: TitleView.TitleListener? = null
    var interDanmuController: InterDanmuController? = null
    var titleView: TitleView? = null
    var vodControlView: VodControlView? = null
    var castView: CastView? = null

    /** Builds the control layers for a live stream ([live]: no timeline) or a video on demand. */
    fun applyLiveMode(live: Boolean) {
        isLive = live
        val title = TitleView(context).also { it.listener = titleListener }
        val vod = VodControlView(context).also {
            it.setVodControlListener(vodControlListener)
            it.setInterDanmuController(interDanmuController)
        }
        val cast = CastView(context).also { it.vodControlListener = vodControlListener }
        titleView = title
        vodControlView = vod
        castView = cast
        timeOffAction = TitleTimeOffAction(title)
        addControlComponent(vod, title, cast)
    }

    /** Whether the full-screen button fills the window without turning it (short, upright videos). */
    fun setFullScreen(fullScreen: Boolean) {
        vodControlView?.setFullScreen(fullScreen)
    }

    /** Moves the danmaku with a seek of the player. */
    fun setDmSeek(time: Long) {
        interDanmuController?.seekTo(time)
    }
}
