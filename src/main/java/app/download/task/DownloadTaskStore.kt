package app.download.task

import app.storage.LocalDataManager
import com.drake.net.utils.scope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.lvd.bean.DBDownLoadBean
import com.welvivio.video.bean.SniffBean
import java.io.File

/**
 * 下载任务：[downloadList] 是全部下载记录在内存中的副本（有内容时代替数据库读取）；一次下载一集，
 * 其余等待。状态：1 等待中，3 下载中，4 下载失败，5 已完成。
 */
object DownloadTaskStore {
    val downloadList: MutableList<DBDownLoadBean> = mutableListOf()
    private val stateNames = mapOf(1 to "等待中", 3 to "下载中", 4 to "下载失败", 5 to "已完成")

    /** Adds the new [task] (with its sources) to the records and starts it when nothing is downloading. */
    fun addTask(task: DBDownLoadBean) {
        if (downloadList.isEmpty()) downloadList.addAll(LocalDataManager.downBox().all)
        downloadList.add(task)
        updateDownloadState(task, 1)
        if (downloadList.none { it.downState == 3 }) retryDownload(task)
    }

    /** Downloads [task] from its source at sourceIndex; with no source left it has failed and the next one starts. */
    fun retryDownload(task: DBDownLoadBean) {
        val source = task.dbSourceList.getOrNull(task.sourceIndex ?: 0)
        if (source == null) {
            updateDownloadState(task, 4)
            handleTask(task)
            return
        }
        task.downUrl = source.seriesUrl
        updateDownloadState(task, 3)
        scope {
            val file = try {
                Mp4DownloadCoroutine(task, SniffBean(task.downUrl))(this)
            } catch (e: Exception) {
                return@scope Mp4FailureCoroutine(task)(e)
            }
            Mp4SuccessCoroutine(task, task)(file)
        }
    }

    fun getFilePath(dir: String, name: String) = File(dir, name)

    /** Sets the state ([state] -1 keeps it), stores the task and tells the screens. */
    fun updateDownloadState(task: DBDownLoadBean, state: Int) {
        if (state >= 0) task.downState = state
        task.stateName = stateNames[task.downState].orEmpty()
        LocalDataManager.saveDownload(task)
        LiveEventBus.get(DBDownLoadBean::class.java).post(task)
    }

    /** [done] has ended: the next waiting task starts. */
    fun handleTask(done: DBDownLoadBean) {
        downloadList.firstOrNull { it.downState == 1 && it !== done }?.let { retryDownload(it) }
    }
}
