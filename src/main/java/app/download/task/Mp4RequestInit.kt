/*
 * Sets up a download request: it adds each sniffed header, saves to the task's save path as
 * seriesPos.mp4 and attaches a download listener built from the task.
 */
package app.download.task

import com.drake.net.request.UrlRequest as NetRequest
import com.welvivio.video.bean.SniffBean
import com.lanrorex.lvd.bean.DBDownLoadBean

class Mp4RequestInit(private val sniffBean: SniffBean, private val task: DBDownLoadBean) :
    Function1<NetRequest, Unit> {

    override operator fun invoke(request: NetRequest) {
        for ((key, str) in sniffBean.headers) {
            request.addHeader(key, str)
        }
        val file = DownloadTaskStore.getFilePath(
            task.savePath,
            "${task.seriesPos}.mp4"
        )
        // file.parent!! throws if the resolved path has no parent directory.
        request.setDownloadDir(file.parent!!)
        request.setDownloadFileName(file.name)
        request.addDownloadListener(CommentLikeClick(task))
    }

}
