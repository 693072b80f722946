package com.welvivio.video.help.player

import android.content.Context
import android.view.Surface

/** A media engine behind [VideoView]: one source at a time, drawn on a surface, reporting to [listener]. */
abstract class BasePlayer {
    interface Listener {
        fun onPrepared()
        fun onCompletion()
        fun onError()
        fun onBuffering(buffering: Boolean)
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    var listener: Listener? = null

    abstract fun setDataSource(url: String, headers: Map<String, String>?)
    abstract fun prepareAsync()
    abstract fun start()
    abstract fun pause()
    abstract fun seekTo(time: Long)
    abstract fun release()
    abstract fun isPlaying(): Boolean
    abstract fun getCurrentPosition(): Long
    abstract fun getDuration(): Long
    abstract fun getBufferedPercentage(): Int
    abstract fun setSurface(surface: Surface?)
    abstract fun setSpeed(speed: Float)
    abstract fun getSpeed(): Float
}

/** Makes the engine a [VideoView] plays with. */
abstract class PlayerFactory {
    abstract fun createPlayer(context: Context): BasePlayer
}
