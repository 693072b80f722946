package video.cache

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.welvivio.video.bean.M3U8Bean
import com.drake.net.NetConfig
import com.drake.net.converter
import com.drake.net.request.UrlRequest
import com.drake.net.time.Interval
import com.drake.net.utils.withIO
import crypto.CryptoUtils
import logging.log
import org.eclipse.jetty.ee8.nested.AbstractHandler
import org.eclipse.jetty.ee8.nested.ContextHandler
import org.eclipse.jetty.ee8.nested.Request
import org.eclipse.jetty.server.Connector
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.util.ArrayUtil
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.ServerSocket
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m3u8.M3u8Playlist
import m3u8.M3u8Segment
import m3u8.M3u8Utils
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

class LocalProxyServer : CoroutineScope {
    // region 服务器关键参数
    private val context = SupervisorJob()
    private val minPort = 49152 // 动态端口范围起点
    private val maxPort = 65535 // 动态端口范围终点
    private val host = "127.0.0.1" // 本地回环地址
    /**
     * Built on first use by startServer; every request path is routed to CacheHandler.
     */
    private val server: Server by lazy { Server().apply { handler = ContextHandler("/", CacheHandler()).get() } }
    private val serverConfig by lazy { ServerConnector(server) } // 服务器的配置项
    var portListener: PortListener? = null // 端口改变的监听器
    private var playlist = M3u8Playlist() // 播放列表
    @Volatile
    private var cacheDir: String = "" // 视频缓存目录
    @Volatile
    private var segmentCount: Int = 0 // 当前播放列表的切片数量
    private val idleTimer: Interval by lazy { // 闲置计时器，3秒后切片预缓存
        Interval(3L, TimeUnit.SECONDS)
    }
    private val lock = Any()
    /**
     * Index of the segment most recently served by loadSegment; the prefetch loop reads it under
     * lock to pick its start and to throttle itself.
     */
    private var currentIndex: Int = 0 // 当前切片索引

    private var job: Job? = null

    init {
        // Fires after playback has requested no segment for the idle period, so prefetching only
        // runs while the player is not actively fetching.
        idleTimer.finishListeners.add {
            // 启动缓存，从下一个开始
            val startIndex = synchronized(lock) { currentIndex + 1 }
            // The flag stays true after the loop ends; only loadSegment and stop reset it, so a
            // new loop starts only after another segment has been served.
            if (!fetching.getAndSet(true)) {
                var nextIndex = startIndex
                job?.cancel()
                job = scope.launch {
                    // 预缓存后续的切片
                    while (true) {
                        // 获取下一个索引
                        val index = nextIndex
                        // Skips entries with an empty indexName. The idx found here is not stored
                        // back: nextIndex advances from index, so the next pass scans again from
                        // index+1.
                        val segment = synchronized(lock) {
                            var idx = index
                            while (true) {
                                if (idx < 0 || idx >= playlist.segments.size) break
                                if (playlist.segments[idx].indexName.isEmpty()) idx++
                                else break
                            }
                            if (idx < 0 || idx >= playlist.segments.size) null else playlist.segments[idx]
                        } ?: break // 没有更多切片了

                        // 协程等待时机满足
                        while (synchronized(lock) { (index - currentIndex) > 3 }) delay(10)

                        downloadSegmentIfMissing(segment)
                        nextIndex = index + 1
                        // Reports progress as a percent, for example index 49 of 200 segments
                        // gives 50*100/200 = 25; the last segment always gives 100.
                        portListener?.onPortChanged((index + 1) * 100 / segmentCount)
                        // Restarting the timer keeps it counting while prefetch runs; the later
                        // finish does not launch a second loop because fetching is still true.
                        idleTimer.cancel()
                        idleTimer.start()
                    }
                }
            }
        }
    }

    private var retryLimit = 10
    /**
     * Prefetch runs here rather than under context, so cancelling context in stop does not cancel
     * this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val fetching = AtomicBoolean(false) // 保证同时只有一个预缓存任务
    private var selectedIndex: Int = -1

    companion object {
        @Volatile
        var instance: LocalProxyServer? = null
        /**
         * Lives in the companion, so the port is shared by every instance.
         */
        private var currentPort = 0 // 服务端口
    }

    /**
     * 判断文件是否位于视频缓存根目录之内
     */
    private fun isInCacheRoot(file: File): Boolean {
        val base = File(M3u8Utils.cacheRoot()).canonicalFile.path
        val target = file.canonicalFile.path
        // Canonical paths resolve ".." and symlinks. The appended separator rejects siblings such
        // as "/cache2/x" when the root is "/cache".
        return target == base || target.startsWith(base.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * 下载 TS 切片（支持自动+手动重试）
     */
    private suspend fun downloadSegmentIfMissing(segment: M3u8Segment) {
        // Only downloads when the file is missing, so a segment already fetched by the handler or
        // an earlier pass costs nothing.
        val file = File("$cacheDir/${segment.indexName}")
        if (!file.exists()) {
            withIO {
                // Makes up to retryLimit attempts with 4000 ms between them; the exception from
                // the last attempt propagates and ends the prefetch coroutine.
                RetryUtils.retry(
                    times = retryLimit,
                    delayMillis = 2000L * 2
                )
                {
                    val header = playlist.headers
                    val netRequest = UrlRequest().apply {
                        setUrl(segment.url)
                        header.forEach { (key, value) ->
                            addHeader(key, value)
                        }
                        setDownloadDir(cacheDir)
                        setDownloadFileName(segment.indexName)
                    }
                    // Applies the globally configured Net interceptor, if one is set, before the
                    // OkHttp request is built.
                    NetConfig.requestInterceptor?.interceptor(netRequest)
                    val okRequest = netRequest.buildRequest()
                    val response = netRequest.okHttpClient.newCall(okRequest).execute()
                    // The converter, asked for a File, writes the response body to the download
                    // directory and file name set above.
                    response.request.converter().onConvert<File>(File::class.java, response)
                }
            }
        }
    }

    fun startServer() {
        // 依次尝试，端口被占用时换下一个端口
        for (attempt in 0..(maxPort - minPort)) {
            try {
                // Attaches the connector before each start; its bound port is read back from
                // localPort afterwards.
                server.connectors = ArrayUtil.addToArray(server.connectors, serverConfig, Connector::class.java)
                server.start()
                currentPort = serverConfig.localPort
                return
            } catch (e: BindException) {
                // 如果当前端口被占用，找另一个
                var alternativePort: Int? = null
                // Probes ports just above the last recorded port by opening and closing a
                // ServerSocket; with currentPort 50000 the search begins at 50001.
                for (port in (currentPort + 1)..maxPort) {
                    try {
                        ServerSocket(port).use { }
                        alternativePort = port
                        break
                    } catch (ex: Exception) {
                        // 继续寻找
                    }
                }

                if (alternativePort != null) {
                    // 更新服务器配置并重试
                    currentPort = alternativePort
                    serverConfig.port = currentPort
                } else {
                    throw IllegalStateException("在指定范围内没有可用的端口")
                }
            } catch (e: Exception) {
                "启动服务器失败：$e".log()
                throw e
            }
        }
        // Reached only if every attempt in the loop, at most maxPort - minPort + 1 of them, ended
        // in a BindException.
        throw IllegalStateException("无法启动服务器：所有端口都被占用")
    }

    inner class CacheHandler : AbstractHandler() {

        /**
         * 读取切片，本地缓存中没有时先下载
         */
        fun loadSegment(bean: M3U8Bean): ByteArray {
            var file = File("$cacheDir/${bean.indexName}")
            require(isInCacheRoot(file)) { "invalid segment path" }
            if (!file.exists()) {
                val netRequest = UrlRequest().apply {
                    setUrl(bean.url)
                    playlist.headers.forEach { (key, value) ->
                        addHeader(key, value)
                    }
                    setDownloadDir(cacheDir)
                    setDownloadFileName(bean.indexName)
                }
                NetConfig.requestInterceptor?.interceptor(netRequest)
                val okRequest = netRequest.buildRequest()
                val response = netRequest.okHttpClient.newCall(okRequest).execute()
                // Cancellation and network errors propagate as they are; any other converter
                // failure is wrapped in ConvertException.
                file = try {
                    response.request.converter().onConvert<File>(File::class.java, response) as File
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
            // currentIndex is updated before the prefetch job is cancelled and the timer
            // restarted, so the next loop starts right after this segment.
            synchronized(lock) {
                currentIndex = bean.index
            }
            job?.cancel()
            fetching.set(false)
            idleTimer.cancel()
            idleTimer.start()
            return file.readBytes()
        }

        override fun handle(targetUrl: String, baseRequest: Request, request: HttpServletRequest, response: HttpServletResponse) {
            var byteArray: ByteArray? = byteArrayOf()
            try {
                // The URI is a local file path, as produced by getProxyUrl. A query string is
                // kept, so "x.m3u8?a=1" does not count as a playlist.
                val path = if (request.queryString == null) request.requestURI else request.requestURI + "?" + request.queryString
                byteArray = if (path.endsWith(".m3u8") || path.endsWith(".key")) {
                    val target = File(path)
                    require(isInCacheRoot(target)) { "invalid path" }
                    FileInputStream(target).use { it.readBytes() }
                } else {
                    val bean: M3U8Bean = M3u8Utils.parseBean(path)
                    val segment = File(path)
                    // A segment present at the requested path is read directly; otherwise
                    // loadSegment fetches it into cacheDir using the parsed bean.
                    if (!segment.exists()) {
                        loadSegment(bean)
                    } else {
                        require(isInCacheRoot(segment)) { "invalid path" }
                        FileInputStream(segment).use { it.readBytes() }
                    }
                }
            } catch (e: Exception) {
                "获取本地播放数据失败：$e".log()
                // Any failure becomes a 500 with no body.
                response.status = HttpServletResponse.SC_INTERNAL_SERVER_ERROR
                // Null means nothing is written, but response.flushBuffer() is still called.
                byteArray = null
            }
            byteArray?.let {
                try {
                    // use closes the servlet output stream after the single write.
                    response.outputStream.use { stream ->
                        stream.write(it)
                    }
                } catch (e: Exception) {
                    "本地播放发送视频流失败：$e".log()
                }
            }
            response.flushBuffer()
        }
    }

    /**
     *  启动http服务器并返回此路径的本地地址
     */
    suspend fun getLocalProxyUrl(path: String): String {
        withIO { startServer() }
        return "http://$host:${currentPort}${path}"
    }

    /**
     * 获取M3u8的代理地址 [M3u8Playlist.url]
     * @param m3u8 M3u8播放列表
     * @return String   获取成功返回地址，否则返回源地址
     */
    suspend fun getProxyUrl(m3u8: M3u8Playlist): String {
        // The server is started first so that currentPort is valid when the URL is built below.
        withIO { startServer() }
        playlist = m3u8
        segmentCount = m3u8.segments.size
        // The query string is dropped before hashing, so URLs differing only in their query share
        // one cache directory.
        val videoUrl = m3u8.url.split("?")[0]
        val file = File(M3u8Utils.cacheRoot() + "/" + CryptoUtils.hashKey(videoUrl)).apply {
            if (exists()) exists() else mkdirs()
        }
        cacheDir = file.absolutePath
        val m3u8File = File(M3u8Utils.cacheRoot() + "/" + CryptoUtils.hashKey(videoUrl) + "/video.m3u8").apply {
            if (exists()) exists() else parentFile!!.mkdirs()
        }
        val m3u8Path = m3u8File.absolutePath
        val videoKey = CryptoUtils.hashKey(videoUrl)
        withIO { M3u8Utils.clean(M3u8Utils.cacheRoot(), videoKey) }

        // Falls back to the source URL when the playlist has no segments or the local copy cannot
        // be written.
        if (m3u8.segments.size > 0) {
            if (M3u8Utils.writeLocalPlaylist(m3u8Path, m3u8)) {
                // The URL path is the absolute local file path; handle reads it back as a file path,
                // which must lie inside the cache root.
                return "http://$host:${currentPort}${m3u8Path}"
            }
        }
        return m3u8.url
    }

    /**
     * Halts prefetching and the timer; the Jetty server and currentPort are left as they are.
     */
    fun stop() {
        idleTimer.cancel()
        job?.cancel()
        fetching.set(false)
        context.cancel()
    }

    interface PortListener {
        /**
         * Receives the prefetch progress percent, from 1 to 100.
         */
        fun onPortChanged(percent: Int)
    }

    private object RetryUtils {
        /**
         * Makes times-1 guarded attempts, each followed by a delay, then one last attempt whose
         * exception propagates. With times 10 and a 4000 ms delay, that is up to nine waits, 36 s
         * in total. Cancellation is rethrown at once.
         */
        inline suspend fun <T> retry(
            times: Int = 3,
            delayMillis: Long = 1000,
            catch: (e: Exception) -> Unit,
            block: () -> T
        ): T? {
            repeat(times - 1) {
                try {
                    return block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    catch(e)
                }
                delay(delayMillis)
            }
            return try {
                block()
            } catch (e: Exception) {
                throw e
            }
        }

        /**
         * Same retry with errors from the guarded attempts ignored.
         */
        suspend inline fun <T> retry(
            times: Int = 3,
            delayMillis: Long = 1000,
            block: () -> T
        ): T? = retry(times, delayMillis, catch = {}, block = block)
    }

    /**
     * Coroutines launched on this object run under context, which stop cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + context
}
