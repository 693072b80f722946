/*
 * Gives a control layer one object for driving playback and the controller. Each member forwards
 * to the VideoView or BaseVideoController passed in, without adding state or checks of its own.
 * Player calls cover playback, seeking, fullscreen, speed, scaling, decoder and proxy settings.
 */
package controller

import android.app.Activity
import com.welvivio.video.help.controller.BaseVideoController
import com.welvivio.video.help.player.VideoView

/** What a control layer may do: the player's and the controller's calls in one place. */
class ControlWrapper(private val player: VideoView<*>, private val controller: BaseVideoController) {
    /**
     * Read from the controller on every access, not cached.
     */
    val isLive: Boolean get() = controller.isLive

    fun start() = player.start()
    fun pause() = player.pause()
    fun isPlaying() = player.isPlaying()
    fun getDuration() = player.getDuration()
    fun getCurrentPosition() = player.getCurrentPosition()
    fun seekTo(time: Long) = player.seekTo(time)
    fun getBufferedPercentage() = player.getBufferedPercentage()
    fun isFullScreen() = player.isFullScreen()
    fun startFullScreen() = player.startFullScreen()
    fun stopFullScreen() = player.stopFullScreen()
    fun toggleFullScreen(activity: Activity) = player.toggleFullScreen(activity)
    fun replay(resetPosition: Boolean) = player.replay(resetPosition)
    fun setSpeed(speed: Float) = player.setSpeed(speed)
    fun getSpeed() = player.getSpeed()
    fun setScreenScaleType(type: Int) = player.setScreenScaleType(type)
    fun setHardwareDecoder(enable: Boolean) = player.setHardwareDecoder(enable)
    fun setEnableProxy(enable: Boolean) = player.setEnableProxy(enable)

    /**
     * The calls from here on go to the controller: whether the controls show, progress updates,
     * fade-out, and the timed-off value.
     */
    fun isShowing() = controller.isShowing
    fun startProgress() = controller.startProgress()
    fun stopProgress() = controller.stopProgress()
    fun startFadeOut() = controller.startFadeOut()
    fun stopFadeOut() = controller.stopFadeOut()
    fun setTimedOff(value: Long) = controller.setTimedOff(value)
    fun getTimedOff() = controller.getTimedOff()
}
