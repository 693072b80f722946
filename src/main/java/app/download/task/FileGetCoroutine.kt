/*
 * Builds a GET request for the url and tags it with extra. The optional block runs before the
 * global request interceptor, so the interceptor sees the block's settings. The call then runs and
 * the response is converted into a File by the request's converter.
 */
package app.download.task

import com.drake.net.request.UrlRequest as NetRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.converter
import com.drake.net.request.Method
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.concurrent.CancellationException

class FileGetCoroutine(
    private val url: String,
    private val extra: Any?,
    private val block: (NetRequest.() -> Unit)?
) {

    /**
     * 获取请求内容
     */
    suspend operator fun invoke(scope: CoroutineScope): File {

        val netRequest = NetRequest()
        netRequest.setUrl(url)
        netRequest.method = Method.GET
        netRequest.setTag(extra)
        block?.invoke(netRequest)
        NetConfig.requestInterceptor?.interceptor(netRequest)
        val request = netRequest.buildRequest()
        // The call is a blocking execute on the calling thread, so Mp4DownloadCoroutine runs it on
        // the IO dispatcher.
        val response = netRequest.okHttpClient.newCall(request).execute()
        try {
            val converter = response.request.converter()
            return converter.onConvert<File>(File::class.java, response) as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Cancellation and NetException are rethrown as they are, and any other converter
            // failure is wrapped in a ConvertException that carries the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
