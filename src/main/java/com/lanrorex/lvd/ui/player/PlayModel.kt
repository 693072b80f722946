/*
 * Holds per-video player state and builds display data from a details response.
 * setRecordAndCollectBean copies the id, name, image and a short synopsis into the record and
 * collect beans, and loadDetails calls it before reading recordBean to pick a series.
 * getSourceBean turns one play URL group into a sorted source. Each of its entries carries a
 * series name, a decoded URL and a download icon taken from local downloads. getCommentSpan builds
 * the hint row with icon and link spans.
 */
package com.lanrorex.lvd.ui.player

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.welvivio.core.base.LBaseViewModel
import com.welvivio.video.bean.PlayBean
import com.lanrorex.lvd.App
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.bean.DetailsBean
import com.lanrorex.lvd.bean.VideoCollectBean
import com.lanrorex.lvd.bean.VideoRecordBean
import com.zenrolin.jianying.R
import config.AppConfig
import crypto.CryptoUtils
import ext.dp2px
import span.IconSpan
import spannable.appendLink
import spannable.appendText
import app.storage.LocalDataManager
import player.PlayerConfig
import store.AppStore
import util.SeriesNameUtils
import java.util.regex.Pattern

class PlayModel(application: Application) : LBaseViewModel(application) {

    val changeData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    var detail = DetailsBean.Detail()

    /**
     * 看点记录
     */
    var recordBean = VideoRecordBean()

    /**
     * 收藏bean
     */
    var collectBean = VideoCollectBean()

    /**
     * 评论
     */
    val commentData: MutableLiveData<Comments> by lazy {
        MutableLiveData()
    }

    // The words change, img and url in the hint are replaced by icon and link spans
    fun getCommentSpan(): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder().appendText(
            "如果遇到如无法播放、剧集错乱、某些剧集未及时更新，" +
                    "请点击change图标切换线路，" +
                    "或者点击img图标进行反馈" +
                    "，或访问 url 下载最新版本后尝试"
        ).appendLink(
            "change"
        ) {
            // Both icons are 14 dp square with 4 dp margins on each side.
            val imageSpan = IconSpan(App.instance(), R.mipmap.iv_change)
            imageSpan.drawableWidth = dp2px(14)
            imageSpan.drawableHeight = dp2px(14)
            imageSpan.drawableRef?.clear()
            imageSpan.drawableMargin.left = dp2px(4)
            imageSpan.drawableMargin.right = dp2px(4)
            imageSpan
        }.appendLink(
            "img"
        ) {
            val imageSpan = IconSpan(App.instance(), R.mipmap.ic_reply)
            imageSpan.drawableWidth = dp2px(14)
            imageSpan.drawableHeight = dp2px(14)
            imageSpan.drawableRef?.clear()
            imageSpan.drawableMargin.left = dp2px(4)
            imageSpan.drawableMargin.right = dp2px(4)
            imageSpan
        }.appendLink(
            "url"
        ) {
            PlayerConfig.urlSpan()
        }
        return spannableStringBuilder
    }

    /**
     * 选集
     */
    fun getSourceBean(
        playUrl: DetailsBean.Detail.PlayUrl,
        vodId: Int
    ): PlayBean.SourceBean {
        val list = LocalDataManager.getAllDownloads()
        val sourceBean = PlayBean.SourceBean()
        sourceBean.sourceName = playUrl.show
        sourceBean.sourceFrom = playUrl.from
        // Entries missing a url or name are skipped, so the !! on url and name below never meet
        // null.
        playUrl.urls.filter { !it.url.isNullOrEmpty() && !it.name.isNullOrEmpty() }.forEach urls@{ urls ->
            val seriesName = run seriesName@{
                // The lazy group takes the shortest text between 第 and 集. For "第 12 集" it captures
                // " 12 ", which is trimmed to "12" before SeriesNameUtils.toNumber.
                val matcher = Pattern.compile("第(.*?)集").matcher(urls.name!!)
                if (matcher.find()) {
                    val str = matcher.group(1)?.trim()
                    // The trimmed text is kept when it cannot be converted
                    val series: String = if (str != null) {
                        try {
                            SeriesNameUtils.toNumber(str)
                        } catch (e: Exception) {
                            str
                        }
                    } else {
                        SeriesNameUtils.toNumber(urls.name!!)
                    }
                    return@seriesName series
                } else {
                    // Names without the pattern go to toNumber whole.
                    return@seriesName SeriesNameUtils.toNumber(urls.name!!)
                }
            }

            // The stored URL is passed to CryptoUtils.crypt with a key hashed from
            // AppStore.hulueKey plus the vod id. Group 1 of the seriesPattern match is then
            // unpacked with urlKey.
            val url = urls.url!!.let { seriesUrl ->
                val encryptedString = CryptoUtils.crypt(
                    seriesUrl, CryptoUtils.hashKey(
                        AppStore.hulueKey + vodId.toString()
                    )
                )
                val matchResult = Regex(AppConfig.seriesPattern).find(encryptedString)
                // When the pattern finds no match, the URL becomes an empty string rather than an
                // error.
                return@let matchResult?.groupValues?.get(1)?.let {
                    CryptoUtils.unpack(it, AppConfig.urlKey)
                } ?: ""
            }

            val urlBean = PlayBean.SourceBean.UrlBean(url, seriesName = seriesName)
            // A download counts only when both the video id and the series name match. State 5
            // shows down_finish and any other state shows down. With no match, downImgId is left
            // as it was.
            list.find find@{ dbDownLoadBean ->
                val any = dbDownLoadBean.videoId == vodId && dbDownLoadBean.seriesName == seriesName
                return@find any
            }?.let {
                urlBean.downImgId = if (it.downState == 5) R.mipmap.down_finish else R.mipmap.down
            }
            sourceBean.seriesUrls.add(urlBean)
        }
        // Non-numeric series names leave the list in its original order
        try {
            // Sorting by value puts "2" before "10", unlike a text sort.
            sourceBean.seriesUrls.sortBy { it.seriesName!!.toInt() }
        } catch (e: Exception) {
        }
        return sourceBean
    }

    /**
     * 设置看点和收藏Bean
     */
    fun setRecordAndCollectBean(detailsBean: DetailsBean) {
        recordBean.videoImg = detailsBean.detail.vod_pic
        recordBean.videoId = detailsBean.detail.vod_id
        recordBean.videoName = detailsBean.detail.vod_name
        // "<p>" tags are dropped before the text is cut to 30 characters.
        val content = detailsBean.detail.vod_content.replace("<p>", "")
        // A 45-character synopsis keeps its first 30 characters, and one of 30 or fewer stays
        // whole.
        collectBean.videoContent = if (content.length > 30) content.substring(0, 30) else content
        collectBean.videoId = detailsBean.detail.vod_id
        collectBean.videoImg = detailsBean.detail.vod_pic
        collectBean.videoName = detailsBean.detail.vod_name
    }
}
