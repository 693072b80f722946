package app.download.task

import request.NetRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import converter.ResponseConverters
import model.ModelAccessor
import builder.RequestBuilder
import builder.RequestScopeHelper
import app.net.NetConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class FileGetCoroutine(
    private val url: String,
    private val extra: Any?,
    private val block: (NetRequest.() -> Unit)?
) {

    /**
     * 获取请求内容
     */
    suspend operator fun invoke(scope: CoroutineScope): File {

        val netRequest = ModelAccessor.createRequest(scope)
        netRequest.setUrl(url)
        netRequest.method = 1
        RequestScopeHelper.attach(scope.coroutineContext, CoroutineExceptionHandler.Key, netRequest, extra)
        // The caller's block runs after the URL and method are set, so it can add headers, the
        // target file or listeners.
        block?.invoke(netRequest)
        // Logging happens after the block, so the logged request includes its changes.
        NetConfig.logger?.intercept(netRequest)
        val request = RequestBuilder.build(File::class.java, netRequest.requestBuilder, netRequest)
        // execute blocks the thread, so callers run this on the IO dispatcher.
        val response = netRequest.client.newCall(request).execute()
        try {
            val `typeof` = typeOf<File>()
            val converter = ResponseConverters.getConverter(response.request)
            return converter.convert(`typeof`, response) as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
