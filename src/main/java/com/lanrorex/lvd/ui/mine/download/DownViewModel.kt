package com.lanrorex.lvd.ui.mine.download

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.download.task.DownloadTaskStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.lvd.bean.DBDownLoadBean
import com.lanrorex.lvd.bean.DBSource
import com.welvivio.video.bean.PlayBean
import com.zenrolin.jianying.R
import player.PlayerConfig
import java.io.File

/** The download settings of this run, and episodes queued for download. */
class DownViewModel : ViewModel() {
    /** Whether the device is on Wi-Fi, as the main screen found it at start. */
    var isWifi = false
        private set
    private var onStatus: (Int) -> Unit = {}
    private val observer = Observer<DBDownLoadBean> { onStatus(it.downState) }

    init {
        LiveEventBus.get(DBDownLoadBean::class.java).observeForever(observer)
    }

    fun setDownloadBean(isWifi: Boolean) {
        this.isWifi = isWifi
    }

    /**
     * Queues the episode named [seriesName] of the chosen source, or ("") every episode not queued yet, into
     * the folder of the video under the download folder; each keeps its address in every source (the chosen
     * one first) to fall back on. [onStatus] hears the states of the downloads.
     */
    fun addDownLoad(playBean: PlayBean, videoId: Int, videoImg: String, videoTitle: String, seriesName: String, onStatus: (Int) -> Unit) {
        this.onStatus = onStatus
        val dir = File(PlayerConfig.downloadDir, "$videoId").apply { mkdirs() }.path
        val sources = listOf(playBean.sourceBean) + playBean.sourceList.filter { it !== playBean.sourceBean }
        playBean.sourceBean.seriesUrls.forEachIndexed { pos, url ->
            if (url.downImgId != -1 || seriesName.isNotEmpty() && url.seriesName != seriesName) return@forEachIndexed
            url.downImgId = R.mipmap.down
            val task = DBDownLoadBean(videoId = videoId, videoTitle = videoTitle, videoImg = videoImg,
                seriesName = url.seriesName.orEmpty(), seriesPos = pos, savePath = dir)
            for (source in sources) source.seriesUrls.find { it.seriesName == url.seriesName }
                ?.let { task.dbSourceList.add(DBSource(seriesUrl = it.url, sourceFrom = source.sourceFrom)) }
            DownloadTaskStore.addTask(task)
        }
    }

    override fun onCleared() = LiveEventBus.get(DBDownLoadBean::class.java).removeObserver(observer)
}
