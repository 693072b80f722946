package app.storage

import com.lanrorex.lvd.bean.DBDownLoadBean
import com.lanrorex.lvd.bean.DBDownLoadBean_
import com.lanrorex.lvd.bean.RuleData
import com.lanrorex.lvd.bean.SearchHistory
import com.lanrorex.lvd.bean.SearchHistoryBean
import com.lanrorex.lvd.bean.SearchHistoryBean_
import com.lanrorex.lvd.bean.SearchHistory_
import com.lanrorex.lvd.bean.SearchRuleData
import com.lanrorex.lvd.bean.SearchRuleData_
import com.lanrorex.lvd.bean.VideoCollectBean
import com.lanrorex.lvd.bean.VideoCollectBean_
import com.lanrorex.lvd.bean.VideoRecordBean
import com.lanrorex.lvd.bean.VideoRecordBean_

import io.objectbox.BoxStore

import app.codec.RuleCodec
import app.download.task.DownloadTaskStore
import app.prefs.PreferenceDelegate

import o4.i_2

/**
 * Every box access dereferences boxStore with !!, so it must be assigned before any call here or
 * the call throws NullPointerException.
 */
object LocalDataManager {

    @JvmField
    var boxStore: BoxStore? = null

    /**
     * Read from preferences with an empty default and decoded again on each loadRuleData call.
     */
    private val ruleData: String by PreferenceDelegate("", String::class.java, { null }, null)

    /**
     * Evaluated once on first access, then reused. getCachedDownloads returns this same reference.
     */
    private val list by lazy {
        DownloadTaskStore.downloadList
    }

    fun saveSearchRule(data: SearchRuleData): Long {
        return boxStore!!.b(SearchRuleData::class.java).f(data)
    }

    /**
     * Every rule is loaded and then filtered by type in memory, keeping the query's order.
     */
    fun findSearchRulesByType(type: Int): ArrayList<SearchRuleData> {

        val builder = boxStore!!.b(SearchRuleData::class.java).query()
        builder.g(SearchRuleData_.time)
        val lists: MutableList<SearchRuleData> = builder.a()
            .c()

        val listSearchRules = ArrayList<SearchRuleData>()

        for (historyData in lists) {
            if (historyData.type == type) {
                listSearchRules.add(historyData)
            }
        }

        return listSearchRules
    }

    fun findSearchRuleByDetailsUrl(detailsUrl: String): SearchRuleData? {

        val searchRuleData =
            boxStore!!.b(SearchRuleData::class.java)
                .query()
                .d(
                    SearchRuleData_.detailsUrl, detailsUrl,
                    2
                )
                .a()
                .d()

        return searchRuleData
    }

    fun deleteSearchRule(ruleData: SearchRuleData) {
        boxStore!!.b(SearchRuleData::class.java).i(ruleData.id)
    }

    /**
     * Any exception from decoding or parsing yields a default RuleData instead of propagating.
     */
    fun loadRuleData(): RuleData {
        return try {
            i_2().b(
                RuleData::class.java,
                RuleCodec.decode(ruleData)
            )
        } catch (e: Exception) {
            RuleData()
        }
    }

    fun getVideoRecordBox(): v9.a_2<VideoRecordBean> {
        return boxStore!!.b(VideoRecordBean::class.java)
    }

    fun saveRecord(bean: VideoRecordBean) {
        // createTime is whole seconds in an Int, so 1700000000123 ms becomes 1700000000.
        bean.createTime = (System.currentTimeMillis() / 1000).toInt()
        getVideoRecordBox().f(bean)
    }

    fun findRecordByVideoId(videoId: Long): VideoRecordBean? {

        val query = getVideoRecordBox()
            .query()
        query.g(
            VideoRecordBean_.createTime
        )
        query.c(
            VideoRecordBean_.videoId,
            videoId.toLong()
        )

        return query.a().d()
    }

    fun getAllRecords(): MutableList<VideoRecordBean> {
        val builder = getVideoRecordBox().query()
        builder.g(VideoRecordBean_.createTime)

        return builder.a()
            .c()
    }

    fun getDownloadBox(): v9.a_2<DBDownLoadBean> {
        return boxStore!!.b(DBDownLoadBean::class.java)
    }

    fun findDownloadBean(videoId: Int, seriesName: String): DBDownLoadBean? {

        // When the cached list has entries, only that list is searched. A miss there returns null
        // without checking the box.
        if (getCachedDownloads().isNotEmpty()) {
            return list.find {
                it.videoId == videoId && it.seriesName == seriesName
            }
        } else {
            return getDownloadBox().query()
                .c(DBDownLoadBean_.videoId, videoId.toLong())
                .d(
                    DBDownLoadBean_.seriesName,
                    seriesName,
                    1
                )
                .a()
                .d()
        }
    }

    fun findDownloadWithLocalUrl(videoId: Int, seriesName: String): DBDownLoadBean? {
        return getDownloadBox().query()
            .c(DBDownLoadBean_.videoId, videoId.toLong())
            .d(
                DBDownLoadBean_.seriesName,
                seriesName,
                1
            )
            .f(DBDownLoadBean_.localUrl)
            .a()
            .d()
    }

    fun getAllDownloads(): MutableList<DBDownLoadBean> {
        // The box is read only when the cached list is empty.
        return if (getCachedDownloads().isEmpty()) getDownloadBox().c() else getCachedDownloads()
    }

    fun getCachedDownloads(): MutableList<DBDownLoadBean> {
        return list
    }

    fun saveDownload(downBean: DBDownLoadBean) {
        getDownloadBox().f(downBean)
    }

    fun getSearchHistoryBox(): v9.a_2<SearchHistory> {
        return boxStore!!.b(SearchHistory::class.java)
    }

    fun getSearchHistories(): MutableList<SearchHistoryBean> {
        val builder = boxStore!!.b(SearchHistoryBean::class.java).query()
        builder.c(SearchHistoryBean_.tag, 0)
        builder.g(SearchHistoryBean_.createTime)

        return builder.a().c()
    }

    fun findSearchHistoryByType(type: Int): ArrayList<SearchHistory> {
        val builder = getSearchHistoryBox().query()
        builder.g(SearchHistory_.time)
        // Every history is loaded and then filtered by type in memory.
        val lists: MutableList<SearchHistory> = builder.a().c()

        val listSearchHistory = ArrayList<SearchHistory>()

        for (historyData in lists) {
            if (historyData.type == type) {
                listSearchHistory.add(historyData)
            }
        }

        return listSearchHistory
    }

    fun deleteSearchHistoryByType(type: Int) {
        // Matching entries are gathered first and then removed by id. Nothing is removed when none
        // match.
        val lists: MutableList<SearchHistory> = getSearchHistoryBox().c()
        val searchHistories = ArrayList<SearchHistory>()
        for (searchHistory in lists) {
            if (searchHistory.type == type) {
                searchHistories.add(searchHistory)
            }
        }
        for (searchHistory in searchHistories) {
            getSearchHistoryBox().i(searchHistory.id)
        }
    }

    /**
     * When a stored match is found, that entry is re-stamped and stored instead of the argument,
     * so the passed object is left unchanged and unsaved.
     */
    fun saveSearchHistory(history: SearchHistory) {
        val searchHistory =
            getSearchHistoryBox().query()
                .d(
                    SearchHistory_.history, history.history,
                    1
                )
                .a()
                .d()

        if (searchHistory != null) {
            // History time is in milliseconds, unlike record createTime, which is in seconds.
            searchHistory.time = System.currentTimeMillis()
            getSearchHistoryBox().f(searchHistory!!)
        } else {
            history.time = System.currentTimeMillis()
            getSearchHistoryBox().f(history)
        }
    }

    fun saveCollect(collectBean: VideoCollectBean) {
        boxStore!!.b(VideoCollectBean::class.java).f(collectBean)
    }

    fun findCollectByVideoId(videoId: Long): VideoCollectBean? {

        val query = boxStore!!.b(VideoCollectBean::class.java)
            .query()

        query.g(
            VideoCollectBean_.createTime
        )
        query.c(
            VideoCollectBean_.videoId,
            videoId.toLong()
        )

        return query.a().d()
    }

    fun deleteCollectByVideoId(videoId: Long) {

        val query = boxStore!!.b(VideoCollectBean::class.java)
            .query()

        query.c(
            VideoCollectBean_.videoId,
            videoId.toLong()
        )
        query.a().e()
    }

    fun getAllCollects(): MutableList<VideoCollectBean> {
        val builder = boxStore!!.b(VideoCollectBean::class.java).query()
        builder.g(VideoCollectBean_.createTime)

        return builder.a().c()
    }
}
