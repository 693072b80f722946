package com.welvivio.video.ui.weight.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvivio.video.bean.PlayBean

/** The video playing: its sources and episodes, the source and episode chosen, its title and picture. */
class VideoSeriesViewModel : ViewModel() {
    val playBean = MutableLiveData<PlayBean>()
    var mPlayBean = PlayBean()
    var seriesIndex = 0
        private set
    var videoId = 0
    var videoTitle = ""
    var videoImg = ""

    /** Numbers the sources and chooses the one named [sourceName] (else the first) at the episode named [seriesName] (else the first). */
    fun selSeriesData(bean: PlayBean, sourceName: String, seriesName: String) {
        bean.sourceList.forEachIndexed { i, source -> source.sourceIndex = i }
        val source = bean.sourceList.firstOrNull { it.sourceName == sourceName } ?: bean.sourceList.first()
        select(bean, source.sourceIndex, source.seriesUrls.indexOfFirst { it.seriesName == seriesName }.coerceAtLeast(0))
    }

    /** Chooses source [sourceIndex] at episode [seriesIndex] and tells the observers. */
    fun select(bean: PlayBean, sourceIndex: Int, seriesIndex: Int) {
        bean.sourceList.forEach { it.checkSource = it.sourceIndex == sourceIndex }
        bean.sourceBean = bean.sourceList[sourceIndex]
        bean.sourceName = bean.sourceBean.sourceName
        this.seriesIndex = seriesIndex
        mPlayBean = bean
        playBean.value = bean
    }

    fun setTitleAndImg(id: Int, name: String, pic: String) {
        videoId = id
        videoTitle = name
        videoImg = pic
    }
}
