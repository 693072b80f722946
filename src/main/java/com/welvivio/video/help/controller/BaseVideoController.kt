package com.welvivio.video.help.controller

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import com.welvivio.video.help.player.VideoView
import controller.ControlLayer
import controller.ControlWrapper
import player.PlayerConfig

/**
 * The layer over the picture that holds the control layers: a tap shows or hides them (they hide again after
 * 4 s), the progress goes to them each second while playing, and it keeps the sleep timer.
 */
abstract class BaseVideoController @JvmOverloads constructor(
    @JvmField val context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    lateinit var controlWrapper: ControlWrapper
        private set
    /** Each control layer with whether it was added apart from the controller's own views. */
    val controlComponents = LinkedHashMap<ControlLayer, Boolean>()
    var isLive = false
    var isShowing = false
        private set
    /** The sleep timer: 0 off, 1 after this episode, 2 after the next, else the ms it runs. */
    private var timedOff = 0L
    private var offAt = 0L
    /** Runs when a timed sleep timer ends. */
    var timeOffAction: Function0<*>? = null
    private val fadeOut = Runnable { hide() }
    private val progress: Runnable = object : Runnable {
        override fun run() {
            val position = controlWrapper.getCurrentPosition().toInt()
            val duration = controlWrapper.getDuration().toInt()
            controlComponents.keys.forEach { it.setProgress(duration, position) }
            if (controlWrapper.isPlaying()) postDelayed(this, 1000)
        }
    }
    private val offRunnable = Runnable {
        timedOff = 0
        PlayerConfig.timedOff = 0L
        timeOffAction?.invoke()
    }

    init {
        setOnClickListener { if (isShowing) hide() else show() }
    }

    fun setMediaPlayer(player: VideoView<*>) {
        controlWrapper = ControlWrapper(player, this)
        controlComponents.keys.forEach { it.bindPlayer(controlWrapper) }
    }

    fun addControlComponent(vararg components: ControlLayer) {
        for (component in components) {
            controlComponents[component] = false
            if (::controlWrapper.isInitialized) component.bindPlayer(controlWrapper)
            addView(component.getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun show() {
        isShowing = true
        controlComponents.keys.forEach { it.setControlsShown(true, AlphaAnimation(0f, 1f).apply { duration = 300 }) }
        startFadeOut()
    }

    fun hide() {
        isShowing = false
        stopFadeOut()
        controlComponents.keys.forEach { it.setControlsShown(false, AlphaAnimation(1f, 0f).apply { duration = 300 }) }
    }

    fun startFadeOut() {
        removeCallbacks(fadeOut)
        postDelayed(fadeOut, 4000)
    }

    fun stopFadeOut() = removeCallbacks(fadeOut)

    fun startProgress() {
        removeCallbacks(progress)
        post(progress)
    }

    fun stopProgress() = removeCallbacks(progress)

    open fun setPlayState(playState: Int) {
        controlComponents.keys.forEach { it.onPlayStateChanged(playState) }
        when (playState) {
            -1, 0 -> {
                stopProgress()
                if (playState == 0) hide()
            }
            5 -> {
                stopProgress()
                // "after the next episode" becomes "after this one" once an episode ends
                if (timedOff == 2L) {
                    timedOff = 1L
                    PlayerConfig.timedOff = 1L
                }
            }
        }
    }

    fun setScreenMode(screenMode: Int) = controlComponents.keys.forEach { it.onScreenModeChanged(screenMode) }

    fun setTimedOff(value: Long) {
        removeCallbacks(offRunnable)
        timedOff = value
        if (value > 2) {
            offAt = SystemClock.uptimeMillis() + value
            postDelayed(offRunnable, value)
        }
    }

    /** The sleep timer's code, or the ms left of a timed one. */
    fun getTimedOff(): Long = if (timedOff > 2) (offAt - SystemClock.uptimeMillis()).coerceAtLeast(0) else timedOff
}
