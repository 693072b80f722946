/*
 * Progress listener tied to one download record. On each tick it copies the byte counts, the
 * percentage and the formatted speed into the record, then saves and broadcasts the record through
 * updateDownloadState with -1, which keeps the current state.
 */
package app.download.task

import com.drake.net.interfaces.Progress
import com.drake.net.interfaces.ProgressListener
import com.lanrorex.lvd.bean.DBDownLoadBean
import formatting.formatSize

/** 下载进度：已下载和总字节数、百分比与速度存入任务，并通知界面。 */
class CommentLikeClick(private val task: DBDownLoadBean) : ProgressListener() {
    override fun onProgress(p: Progress) {
        task.currentCount = p.currentByteCount
        task.totalCount = p.totalByteCount
        task.progress = p.progress()
        task.downSpeed = p.speedBytes.formatSize() + "/s"
        DownloadTaskStore.updateDownloadState(task, -1)
    }
}
