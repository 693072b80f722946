/*
 * Marks the task finished with state 5 and the file's absolute path, saves it locally and updates
 * its stored state. It then passes taskRecord to handleTask.
 */
package app.download.task

import app.storage.LocalDataManager
import com.lanrorex.lvd.bean.DBDownLoadBean
import java.io.File

class Mp4SuccessCoroutine(
    private val task: DBDownLoadBean,
    private val taskRecord: DBDownLoadBean
) {

    operator fun invoke(file: File) {
        task.downState = 5
        task.localUrl = file.absolutePath
        LocalDataManager.saveDownload(task)
        DownloadTaskStore.updateDownloadState(task, -1)
        DownloadTaskStore.handleTask(taskRecord)
    }
}
