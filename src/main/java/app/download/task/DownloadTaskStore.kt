package app.download.task

import com.lanrorex.lvd.bean.DBDownLoadBean

/** 下载任务队列（内存中，正在进行和等待的任务）。 */
object DownloadTaskStore {
    val downloadList: MutableList<DBDownLoadBean> = mutableListOf()
}
