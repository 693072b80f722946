/*
 * Plays a SniffBean by choosing a player engine from its type, setting the start position, and
 * sending remote m3u8 playlists through a shared LocalProxyServer. startPlay runs its work in a
 * coroutine scope kept in sniffJob, and each new call cancels the previous one. The proxy pushes
 * buffering progress through a port listener into bufferedPercent, which getBufferedPercentage
 * reports when it is ahead of the player's own value. release, detaching from the window, and play
 * states -1 or 0 cancel the job and stop the proxy. Detaching also drops the proxy reference and
 * resets the percent.
 */
package com.welvivio.video.ui.weight

import android.content.Context
import android.util.AttributeSet
import video.cache.LocalProxyServer
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.welvivio.video.bean.SniffBean
import com.welvivio.video.help.player.BasePlayer
import com.welvivio.video.help.player.VideoView
import com.welvivio.video.ui.StandardVideoController
import player.PlayerConfig
import exo.ExoPlayerFactory
import ijk.IjkPlayerFactory
import logging.log
import m3u8.M3u8Fetcher
import system.SystemPlayerFactory

/**
 * 自定义EXo
 */
class ExoVideoView : VideoView<BasePlayer> {
    companion object {
        const val ZERO = 0
    }
    private var proxyServer: LocalProxyServer? = null
    /**
     * Last percent pushed by the proxy, reset to zero when the view detaches.
     */
    private var bufferedPercent = ZERO
    private var sniffJob: AndroidScope? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val bufferListener = BufferPercentListener()
    /**
     * Reports the larger of the two values: a player value of 30 with a proxy value of 55 gives
     * 55.
     */
    override fun getBufferedPercentage(): Int {
        val percentage = super.getBufferedPercentage()
        return if (bufferedPercent > percentage) bufferedPercent else percentage
    }

    inner class BufferPercentListener : LocalProxyServer.PortListener {
        override fun onPortChanged(percent: Int) {
            bufferedPercent = percent
        }
    }

    override fun setEnableProxy(enable: Boolean) {
        // Enabling does nothing here, because startPlay obtains and attaches the proxy itself.
        if (!enable)proxyServer?.stop()
    }

    override fun setPlayState(playState: Int) {
        super.setPlayState(playState)
        // The catch in startPlay sets -1 after a failure, so this cleanup also runs on errors.
        if (playState == -1 || playState == 0) {
            sniffJob?.cancel()
            proxyServer?.stop()
        }
    }

    /**
     * After seeking, passes the time to the controller's setDmSeek, and with no controller that
     * step is skipped.
     */
    override fun seekTo(time: Long) {
        super.seekTo(time)
        (controller as StandardVideoController?)?.setDmSeek(time)
    }

    override fun release() {
        sniffJob?.cancel()
        // Detaching the listener first stops further percent updates from reaching this view.
        proxyServer?.portListener = null
        proxyServer?.stop()
        super.release()
    }

    override fun onDetachedFromWindow() {
        "播放器释放onDetachedFromWindow".log()
        sniffJob?.cancel()
        proxyServer?.portListener = null
        proxyServer?.stop()
        // Clearing the reference makes the next startPlay fetch the shared instance again and
        // re-attach bufferListener.
        proxyServer = null
        bufferedPercent = ZERO
        super.onDetachedFromWindow()
    }

    /**
     * 从头开始构建播放链接
     */
    fun startPlay(sniffBean: SniffBean, isLocal: Boolean, position: Long,onUrlReady:((String)->Unit)?) {
        // Cancelling first means only the most recent startPlay goes on to set the URL and start
        // playback.
        sniffJob?.cancel()
        sniffJob = scope {
            // Any type other than "1" or "2" falls back to SystemPlayerFactory.
            setPlayerFactory(when (sniffBean.type) {
                "1" -> ExoPlayerFactory()
                "2" -> IjkPlayerFactory()
                else -> SystemPlayerFactory()
            }
            )
            this@ExoVideoView.isLocal = isLocal
            // Local playback leaves startPosition as it was. For remote playback, a position of 0
            // with resume enabled uses the saved resume position, and a position of 5000 uses
            // 5000.
            if (!isLocal) {
                if (position == 0L && PlayerConfig.isResumeEnabled()) {
                    startPosition = PlayerConfig.getResumePosition()
                } else startPosition = position
            }
            if (proxyServer == null) {
                // 双重检查获取单例
                var server = LocalProxyServer.instance
                if (server == null) {
                    // Locking on the companion object stops two views from each creating a server
                    // when both see a null instance.
                    synchronized(LocalProxyServer.Companion) {
                        server = LocalProxyServer.instance
                        if (server == null) {
                            server = LocalProxyServer()
                            LocalProxyServer.instance = server
                        }
                    }
                }
                proxyServer = server
                proxyServer?.portListener = bufferListener
            }
            ("地址：" + sniffBean).log()
            // Remote m3u8 is fetched and served through the proxy while the proxy is on. Other http or
            // non-m3u8 links play directly. A non-http m3u8 is treated as a local file.
            val url: String = if (sniffBean.url.startsWith("http") || !sniffBean.isM3u8) {
                if (!isLocal && sniffBean.isM3u8 && PlayerConfig.proxyEnabled) {
                    // The playlist is fetched on the IO dispatcher, and if the fetch throws, the
                    // catch below handles it.
                    val playlist = withIO {
                        M3u8Fetcher.fetch(sniffBean.url, 0, sniffBean.headers)
                    }
                    ("播放地址m3u8：" + playlist.segments.size).log()
                    // Falls back to the original URL when the playlist has no segments or no proxy
                    // is available.
                    if (playlist.segments.isNullOrEmpty() || proxyServer == null) sniffBean.url
                    else proxyServer?.getProxyUrl(playlist) ?: sniffBean.url
                } else {
                    "播放推荐".log()
                    sniffBean.url
                }
            } else {//非http开头，就是m3u8文件
                // A non-http m3u8 is served through the proxy's local URL, or plays from its own
                // path when there is no proxy.
                proxyServer?.getLocalProxyUrl(sniffBean.url) ?: sniffBean.url
            }
            "播放地址：$url".log()
            //Callback
            onUrlReady?.invoke(url)
            // The URL is set only after onUrlReady has seen it, and then playback starts.
            setUrl(url)
            start()
        }.`catch` { e ->
            "m3u8错误：$e".log()
            this@ExoVideoView.apply {
                // release stops the proxy, and setPlayState(-1) then repeats the cancel and stop
                // steps through the override above.
                release()
                setPlayState(-1)
            }
        }
    }

}
