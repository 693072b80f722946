package system

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.view.Surface
import com.welvivio.video.help.player.BasePlayer
import com.welvivio.video.help.player.PlayerFactory

/** Plays through the platform's MediaPlayer. */
class SystemPlayerFactory : PlayerFactory() {
    override fun createPlayer(context: Context): BasePlayer = AndroidMediaPlayer(context)
}

class AndroidMediaPlayer(private val context: Context) : BasePlayer() {
    private val player = MediaPlayer()
    private var buffered = 0

    init {
        player.setOnPreparedListener { listener?.onPrepared() }
        player.setOnCompletionListener { listener?.onCompletion() }
        player.setOnErrorListener { _, _, _ -> listener?.onError(); true }
        player.setOnBufferingUpdateListener { _, percent -> buffered = percent }
        player.setOnVideoSizeChangedListener { _, w, h -> listener?.onVideoSizeChanged(w, h) }
        player.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> listener?.onBuffering(true)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> listener?.onBuffering(false)
            }
            true
        }
    }

    override fun setDataSource(url: String, headers: Map<String, String>?) =
        player.setDataSource(context, Uri.parse(url), headers)

    override fun prepareAsync() = player.prepareAsync()

    override fun start() = player.start()

    override fun pause() = player.pause()

    override fun seekTo(time: Long) = player.seekTo(time.toInt())

    override fun release() = player.release()

    override fun isPlaying() = player.isPlaying

    override fun getCurrentPosition() = player.currentPosition.toLong()

    override fun getDuration() = player.duration.toLong().coerceAtLeast(0)

    override fun getBufferedPercentage() = buffered

    override fun setSurface(surface: Surface?) = player.setSurface(surface)

    override fun setSpeed(speed: Float) {
        player.playbackParams = PlaybackParams().setSpeed(speed)
    }

    override fun getSpeed() = player.playbackParams.speed
}
