/*
 * Adapts media3's ExoPlayer to the BasePlayer interface that the video library drives. The factory
 * builds players with the default codec selector, while ExoMediaPlayer can instead keep only
 * software decoders. setDataSource builds a media source that sends the given HTTP headers,
 * prepareAsync prepares it, and start and pause toggle playWhenReady. Player state changes are
 * turned into the listener's prepared, buffering, completion, error and video size calls.
 */
package exo

import android.content.Context
import android.net.Uri
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.welvivio.video.help.player.BasePlayer
import com.welvivio.video.help.player.PlayerFactory

/** Plays through media3's ExoPlayer with the device's (hardware) decoders. */
class ExoPlayerFactory : PlayerFactory() {
    override fun createPlayer(context: Context): BasePlayer = ExoMediaPlayer(context, false)
}

/** A [BasePlayer] on media3; with [softwareOnly] it decodes with software codecs alone. */
class ExoMediaPlayer(private val context: Context, softwareOnly: Boolean) : BasePlayer(), Player.Listener {
    private val player: ExoPlayer = ExoPlayer.Builder(
        context,
        DefaultRenderersFactory(context).setMediaCodecSelector(
            if (softwareOnly) MediaCodecSelector { mime, secure, tunneling ->
                MediaCodecSelector.DEFAULT.getDecoderInfos(mime, secure, tunneling).filter { it.softwareOnly }
            } else MediaCodecSelector.DEFAULT
        )
    ).build().also { it.addListener(this) }
    private var prepared = false

    override fun setDataSource(url: String, headers: Map<String, String>?) {
        // The headers go on each HTTP request for this source; a null map adds no headers.
        val http = DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers.orEmpty())
        val source = DefaultMediaSourceFactory(DefaultDataSource.Factory(context, http))
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        // Reset so that the next STATE_READY is reported as onPrepared and not as the end of
        // buffering.
        prepared = false
        player.setMediaSource(source)
    }

    override fun prepareAsync() = player.prepare()

    override fun start() {
        // These only set playWhenReady, so playback begins once the player is ready.
        player.playWhenReady = true
    }

    override fun pause() {
        player.playWhenReady = false
    }

    override fun seekTo(time: Long) = player.seekTo(time)

    override fun release() {
        // The listener is removed before release so that no state callbacks reach this object
        // afterwards.
        player.removeListener(this)
        player.release()
    }

    override fun isPlaying() = player.isPlaying

    override fun getCurrentPosition() = player.currentPosition

    /**
     * ExoPlayer reports an unknown duration as C.TIME_UNSET, a negative value, which is clamped
     * here to 0.
     */
    override fun getDuration() = player.duration.coerceAtLeast(0)

    override fun getBufferedPercentage() = player.bufferedPercentage

    override fun setSurface(surface: Surface?) = player.setVideoSurface(surface)

    override fun setSpeed(speed: Float) = player.setPlaybackSpeed(speed)

    override fun getSpeed() = player.playbackParameters.speed

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // Buffering before the first ready state is part of preparing and is not reported. The
            // sequence BUFFERING, READY, BUFFERING, READY gives onPrepared, onBuffering(true),
            // onBuffering(false).
            Player.STATE_BUFFERING -> if (prepared) listener?.onBuffering(true)
            Player.STATE_READY -> if (prepared) listener?.onBuffering(false) else {
                prepared = true
                listener?.onPrepared()
            }
            Player.STATE_ENDED -> listener?.onCompletion()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        listener?.onError()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        listener?.onVideoSizeChanged(videoSize.width, videoSize.height)
    }
}
