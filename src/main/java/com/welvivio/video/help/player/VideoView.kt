/*
 * Plays one url at a time through an engine made by the current factory and draws it on a
 * TextureView. That view sits inside a black container, which can move between this view and the
 * window's decor view for full screen. start() either builds a fresh engine through startPrepare
 * or resumes the existing one. The engine's callbacks arrive here, because this view is its
 * listener, and become play-state codes. Every state and screen-mode change goes through
 * setPlayState or setScreenMode, which store it and forward it to the controller; that is how the
 * controls learn of changes.
 */
package com.welvivio.video.help.player

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.welvivio.video.help.controller.BaseVideoController
import exo.ExoPlayerFactory
import ijk.IjkPlayerFactory
import player.PlayerUtils

/**
 * A video surface with its engine and controller. Play states: -1 error, 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered, 8 start aborted (no url); screen modes:
 * 10 normal, 11 full screen.
 */
@Suppress("UNCHECKED_CAST")
open class VideoView<P : BasePlayer> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BasePlayer.Listener {

    companion object {
        /** While set, playback that reaches "playing" pauses at once (the screen is behind another one). */
        @JvmField
        var shouldPause = false
    }

    /**
     * A new factory only takes effect at the next startPrepare; setHardwareDecoder is what forces
     * one.
     */
    private var factory: PlayerFactory = ExoPlayerFactory()
    protected var player: P? = null
    var controller: BaseVideoController? = null
        private set
    var isLocal = false
    /**
     * onPrepared seeks here before playing; onCompletion resets it to 0 and replay sets it.
     */
    var startPosition = 0L
    var url = ""
        private set
    private var headers: Map<String, String>? = null
    var playState = 0
        private set
    var screenMode = 10
        private set
    var screenScaleType = 0
        private set
    private var videoWidth = 0
    private var videoHeight = 0
    private var speed = 1f
    /**
     * The container, not this view, holds both the picture and the controller, so full screen
     * moves them together by reparenting this one child.
     */
    private val playerContainer = FrameLayout(context)
    private val renderView = RenderView()

    init {
        playerContainer.setBackgroundColor(Color.BLACK)
        addView(playerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        playerContainer.addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setPlayerFactory(factory: PlayerFactory) {
        this.factory = factory
    }

    fun setVideoController(controller: BaseVideoController) {
        // A previous controller is removed first so only one sits over the picture; the new one is
        // bound to this view before it is added.
        this.controller?.let { playerContainer.removeView(it) }
        this.controller = controller
        controller.setMediaPlayer(this)
        playerContainer.addView(controller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setUrl(url: String, headers: Map<String, String>? = null) {
        this.url = url
        this.headers = headers
    }

    /** Prepares [url] and plays it from [startPosition] when idle, else resumes. */
    open fun start() {
        val p = player
        // A missing engine or state 0, -1 or 8 needs a new prepare, and 4, 2 or 5 resumes the
        // engine. Any other state, such as 1 (preparing) or 3 (playing), makes start() do nothing.
        if (p == null || playState == 0 || playState == -1 || playState == 8) startPrepare()
        else if (playState == 4 || playState == 2 || playState == 5) {
            p.start()
            setPlayState(3)
        }
    }

    private fun startPrepare() {
        // The old engine is released before the url check, so an empty url leaves no engine behind
        // and the state at 8.
        player?.release()
        player = null
        if (url.isEmpty()) return setPlayState(8)
        val p = factory.createPlayer(context) as P
        p.listener = this
        p.setSpeed(speed)
        player = p
        // If the texture already exists, the surface is given now; otherwise
        // onSurfaceTextureAvailable hands it over later.
        renderView.surface?.let { p.setSurface(it) }
        // State 1 is set before setDataSource, so an exception thrown there still ends in -1
        // through onError.
        setPlayState(1)
        try {
            p.setDataSource(url, headers)
            p.prepareAsync()
        } catch (e: Exception) {
            onError()
        }
    }

    open fun pause() {
        if (isPlaying()) {
            player?.pause()
            setPlayState(4)
        }
    }

    /** Prepares the source again, from the start or from where it is. */
    fun replay(resetPosition: Boolean) {
        // The position is read before startPrepare releases the engine, because afterwards
        // getCurrentPosition would return 0.
        startPosition = if (resetPosition) 0 else getCurrentPosition()
        startPrepare()
    }

    open fun release() {
        player?.release()
        player = null
        setPlayState(0)
    }

    open fun seekTo(time: Long) {
        // Seeks are dropped unless the state is 2 to 7, so a seek while idle or preparing is lost;
        // startPosition is the way to begin elsewhere.
        if (playState in 2..7) player?.seekTo(time)
    }

    fun isPlaying() = playState == 3 || playState == 6 || playState == 7

    fun getDuration(): Long = player?.getDuration() ?: 0

    fun getCurrentPosition(): Long = player?.getCurrentPosition() ?: 0

    open fun getBufferedPercentage(): Int = player?.getBufferedPercentage() ?: 0

    fun setSpeed(speed: Float) {
        this.speed = speed
        player?.setSpeed(speed)
    }

    fun getSpeed(): Float = player?.getSpeed() ?: speed

    /** The HLS proxy switch; a view that proxies overrides it. */
    open fun setEnableProxy(enable: Boolean) {}

    /** Hardware decoding plays through ExoPlayer, software decoding through the ijk factory; a source under way restarts where it is. */
    fun setHardwareDecoder(enable: Boolean) {
        factory = if (enable) ExoPlayerFactory() else IjkPlayerFactory()
        // The engine is rebuilt only if one exists; replay(false) keeps the current position
        // across the switch.
        if (player != null) replay(false)
    }

    open fun setPlayState(playState: Int) {
        this.playState = playState
        controller?.setPlayState(playState)
    }

    fun setScreenScaleType(type: Int) {
        screenScaleType = type
        renderView.requestLayout()
    }

    fun isFullScreen() = screenMode == 11

    /** Moves the picture over the whole window, system bars hidden. */
    fun startFullScreen() {
        if (isFullScreen()) return
        val activity = PlayerUtils.findActivity(context)
        // The container is reparented to the decor view at MATCH_PARENT, so it covers the whole
        // window; stopFullScreen reverses each step.
        removeView(playerContainer)
        (activity.window.decorView as ViewGroup).addView(playerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        setScreenMode(11)
    }

    fun stopFullScreen() {
        if (!isFullScreen()) return
        val activity = PlayerUtils.findActivity(context)
        (activity.window.decorView as ViewGroup).removeView(playerContainer)
        addView(playerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).show(WindowInsetsCompat.Type.systemBars())
        setScreenMode(10)
    }

    /** Full screen in landscape, or back to portrait. */
    fun toggleFullScreen(activity: Activity) {
        if (isFullScreen()) {
            activity.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            stopFullScreen()
        } else {
            activity.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            startFullScreen()
        }
    }

    private fun setScreenMode(mode: Int) {
        screenMode = mode
        controller?.setScreenMode(mode)
    }

    override fun onPrepared() {
        setPlayState(2)
        // The seek is issued before start so the source begins at startPosition; a value of 0 or
        // less skips it.
        if (startPosition > 0) player?.seekTo(startPosition)
        player?.start()
        setPlayState(3)
    }

    override fun onCompletion() {
        startPosition = 0
        setPlayState(5)
    }

    override fun onError() = setPlayState(-1)

    override fun onBuffering(buffering: Boolean) {
        // Buffering reports while paused are ignored, because 6 or 7 would replace 4 and isPlaying
        // would then count the video as playing.
        if (playState != 4) setPlayState(if (buffering) 6 else 7)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        renderView.requestLayout()
    }

    /**
     * The picture's size in a [width]×[height] box: 0 fit, 1 16:9, 2 4:3, 3 fill, 4 the video's own size,
     * 5 crop to fill; a type that needs the video's size fills the box until the size is known.
     */
    fun renderSize(width: Int, height: Int): IntArray {
        val known = videoWidth > 0 && videoHeight > 0
        // Fill (3) always takes the whole box. Every type except 1 and 2 needs the video size, so
        // while that is unknown they take the whole box too.
        if (screenScaleType == 3 || (!known && screenScaleType != 1 && screenScaleType != 2)) return intArrayOf(width, height)
        if (screenScaleType == 4) return intArrayOf(videoWidth, videoHeight)
        val ratio = when (screenScaleType) {
            1 -> 16f / 9
            2 -> 4f / 3
            else -> videoWidth.toFloat() / videoHeight
        }
        val wider = width.toFloat() / height > ratio
        // Fit keeps the full width when the box is narrower than the ratio, and crop does so when
        // it is wider. Example: type 1 in a 1080×1920 box gives ratio 1.78 and wider false, so fit
        // returns 1080×607 and crop returns 3413×1920.
        return if (wider == (screenScaleType == 5)) intArrayOf(width, (width / ratio).toInt())
        else intArrayOf((height * ratio).toInt(), height)
    }

    private inner class RenderView : TextureView(context), TextureView.SurfaceTextureListener {
        var surface: Surface? = null

        init {
            surfaceTextureListener = this
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The texture view measures itself through renderSize, so a new scale type or video
            // size takes effect through requestLayout.
            val size = renderSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
            setMeasuredDimension(size[0], size[1])
        }

        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            // The surface is kept so that a later startPrepare can attach it to a new engine.
            surface = Surface(texture).also { player?.setSurface(it) }
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            player?.setSurface(null)
            surface?.release()
            surface = null
            // Returning true lets the framework release the texture; the Surface built on it was
            // already released just above.
            return true
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
    }
}
