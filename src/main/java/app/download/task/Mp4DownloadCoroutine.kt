package app.download.task

import com.drake.net.request.UrlRequest as NetRequest
import com.welvivio.video.bean.SniffBean
import com.lanrorex.lvd.bean.DBDownLoadBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.io.File

class Mp4DownloadCoroutine(private val task: DBDownLoadBean, private val sniffBean: SniffBean) {


    /**
     * Sets the task state, then downloads to the file chosen by Mp4RequestInit. A SupervisorJob
     * under the scope's job is the parent, so a failure comes out of await instead of cancelling
     * the caller's scope.
     */
    suspend operator fun invoke(scope: CoroutineScope): File {
        task.downState = 3
        val url = sniffBean.url
        val block: (NetRequest.() -> Unit) = Mp4RequestInit(sniffBean, task)
        // The file request runs on the IO dispatcher and is awaited through the deferred wrapper
        val supervisor = SupervisorJob(scope.coroutineContext[Job])
        val deferred = scope.async(Dispatchers.IO + supervisor) { FileGetCoroutine(url, null, block)(this) }
        try {
            return deferred.await()
        } finally {
            supervisor.complete()
        }
    }
}
