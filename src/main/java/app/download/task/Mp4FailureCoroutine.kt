/*
 * On failure, moves the task to its next source index and retries the download.
 */
package app.download.task

import com.lanrorex.lvd.bean.DBDownLoadBean

class Mp4FailureCoroutine(private val task: DBDownLoadBean) {
    suspend operator fun invoke(error: Throwable) {
        task.sourceIndex = task.sourceIndex!! + 1
        DownloadTaskStore.retryDownload(task)
    }
}
