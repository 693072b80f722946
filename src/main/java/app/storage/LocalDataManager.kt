/*
 * Single access point for the app's ObjectBox data: search rules, search history, watch records,
 * favourites and downloads, plus an encoded rule payload kept in a preference. Every box accessor
 * dereferences boxStore with !!, so boxStore must be assigned before any of them is called.
 * Download lookups prefer the in-memory list from DownloadTaskStore and use the database only
 * while that list is empty. Single-item lookups sort by time descending before findFirst, so they
 * yield the newest match. Type filters run in memory after all rows are loaded.
 */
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

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder.StringOrder

import app.codec.RuleCodec
import app.download.task.DownloadTaskStore
import app.prefs.PreferenceDelegate

import com.google.gson.Gson

object LocalDataManager {

    /**
     * Must be assigned before use; every box accessor reads it with !!, so a null store throws
     * NullPointerException.
     */
    @JvmField
    var boxStore: BoxStore? = null

    /**
     * Encoded rule payload read through a preference delegate, with an empty default.
     */
    private val ruleData: String by PreferenceDelegate("", String::class.java, { null }, null)

    /**
     * Resolved once on first access, and that same reference is reused afterwards.
     */
    private val list by lazy {
        DownloadTaskStore.downloadList
    }

    /**
     * Inserts or updates the rule and returns its id, as ObjectBox put does.
     */
    fun saveSearchRule(data: SearchRuleData): Long {
        return boxStore!!.boxFor(SearchRuleData::class.java).put(data)
    }

    /**
     * Loads every rule newest first, then keeps those whose type matches, so the result stays in
     * time order. An unmatched type yields an empty list.
     */
    fun findSearchRulesByType(type: Int): ArrayList<SearchRuleData> {

        val builder = boxStore!!.boxFor(SearchRuleData::class.java).query()
        builder.orderDesc(SearchRuleData_.time)
        val lists: MutableList<SearchRuleData> = builder.build()
            .find()

        val listSearchRules = ArrayList<SearchRuleData>()

        for (historyData in lists) {
            if (historyData.type == type) {
                listSearchRules.add(historyData)
            }
        }

        return listSearchRules
    }

    fun findSearchRuleByDetailsUrl(detailsUrl: String): SearchRuleData? {

        // Exact, case-sensitive URL match; returns null when there is none.
        val searchRuleData =
            boxStore!!.boxFor(SearchRuleData::class.java)
                .query()
                .equal(
                    SearchRuleData_.detailsUrl, detailsUrl,
                    StringOrder.CASE_SENSITIVE
                )
                .build()
                .findFirst()

        return searchRuleData
    }

    fun deleteSearchRule(ruleData: SearchRuleData) {
        boxStore!!.boxFor(SearchRuleData::class.java).remove(ruleData.id)
    }

    /**
     * Decodes the stored payload with RuleCodec and parses the result as JSON. Any exception
     * during decoding or parsing yields a default RuleData instead.
     */
    fun loadRuleData(): RuleData {
        return try {
            Gson().fromJson(
                RuleCodec.decode(ruleData),
                RuleData::class.java
            )
        } catch (e: Exception) {
            RuleData()
        }
    }

    fun getVideoRecordBox(): Box<VideoRecordBean> {
        return boxStore!!.boxFor(VideoRecordBean::class.java)
    }

    fun saveRecord(bean: VideoRecordBean) {
        // Stamps the record with whole seconds since the epoch before saving, e.g. 1234567 ms
        // becomes 1234.
        bean.createTime = (System.currentTimeMillis() / 1000).toInt()
        getVideoRecordBox().put(bean)
    }

    /**
     * Sorting newest first makes findFirst return the latest record for that video.
     */
    fun findRecordByVideoId(videoId: Long): VideoRecordBean? {

        val query = getVideoRecordBox()
            .query()
        query.orderDesc(
            VideoRecordBean_.createTime
        )
        query.equal(
            VideoRecordBean_.videoId,
            videoId.toLong()
        )

        return query.build().findFirst()
    }

    fun getAllRecords(): MutableList<VideoRecordBean> {
        val builder = getVideoRecordBox().query()
        builder.orderDesc(VideoRecordBean_.createTime)

        return builder.build()
            .find()
    }

    fun downBox(): Box<DBDownLoadBean> {
        return boxStore!!.boxFor(DBDownLoadBean::class.java)
    }

    /**
     * While the in-memory download list has entries, it is the only source searched, and
     * seriesName must match exactly. When the list is empty, the database is queried with a
     * case-insensitive seriesName match.
     */
    fun findDownloadBean(videoId: Int, seriesName: String): DBDownLoadBean? {

        if (downCache().isNotEmpty()) {
            return list.find {
                it.videoId == videoId && it.seriesName == seriesName
            }
        } else {
            return downBox().query()
                .equal(DBDownLoadBean_.videoId, videoId.toLong())
                .equal(
                    DBDownLoadBean_.seriesName,
                    seriesName,
                    StringOrder.CASE_INSENSITIVE
                )
                .build()
                .findFirst()
        }
    }

    /**
     * Always queries the database, and only matches rows that have a local URL.
     */
    fun findDownloadWithLocalUrl(videoId: Int, seriesName: String): DBDownLoadBean? {
        return downBox().query()
            .equal(DBDownLoadBean_.videoId, videoId.toLong())
            .equal(
                DBDownLoadBean_.seriesName,
                seriesName,
                StringOrder.CASE_INSENSITIVE
            )
            .notNull(DBDownLoadBean_.localUrl)
            .build()
            .findFirst()
    }

    /**
     * Reads all stored rows only when the in-memory list is empty; otherwise that list object
     * itself is returned.
     */
    fun getAllDownloads(): MutableList<DBDownLoadBean> {
        return if (downCache().isEmpty()) downBox().all else downCache()
    }

    fun downCache(): MutableList<DBDownLoadBean> {
        return list
    }

    fun saveDownload(downBean: DBDownLoadBean) {
        downBox().put(downBean)
    }

    fun getSearchHistoryBox(): Box<SearchHistory> {
        return boxStore!!.boxFor(SearchHistory::class.java)
    }

    /**
     * Reads a separate history entity, keeping only rows tagged 0, newest first.
     */
    fun getSearchHistories(): MutableList<SearchHistoryBean> {
        val builder = boxStore!!.boxFor(SearchHistoryBean::class.java).query()
        builder.equal(SearchHistoryBean_.tag, 0)
        builder.orderDesc(SearchHistoryBean_.createTime)

        return builder.build().find()
    }

    /**
     * Same load-then-filter approach as findSearchRulesByType, so matches keep newest-first order.
     */
    fun findSearchHistoryByType(type: Int): ArrayList<SearchHistory> {
        val builder = getSearchHistoryBox().query()
        builder.orderDesc(SearchHistory_.time)
        val lists: MutableList<SearchHistory> = builder.build().find()

        val listSearchHistory = ArrayList<SearchHistory>()

        for (historyData in lists) {
            if (historyData.type == type) {
                listSearchHistory.add(historyData)
            }
        }

        return listSearchHistory
    }

    /**
     * Collects the matching entries first, then removes each one by id, with one box call per
     * entry.
     */
    fun deleteSearchHistoryByType(type: Int) {
        val lists: MutableList<SearchHistory> = getSearchHistoryBox().all
        val searchHistories = ArrayList<SearchHistory>()
        for (searchHistory in lists) {
            if (searchHistory.type == type) {
                searchHistories.add(searchHistory)
            }
        }
        for (searchHistory in searchHistories) {
            getSearchHistoryBox().remove(searchHistory.id)
        }
    }

    /**
     * Upsert keyed on history text (case-insensitive) plus type. An existing match only gets its
     * time refreshed and keeps its stored spelling; otherwise the new entry is saved with the
     * current time. E.g. saving "Cat" after "cat" of the same type updates the "cat" row.
     */
    fun saveSearchHistory(history: SearchHistory) {
        val searchHistory =
            getSearchHistoryBox().query()
                .equal(
                    SearchHistory_.history, history.history,
                    StringOrder.CASE_INSENSITIVE
                )
                .equal(SearchHistory_.type, history.type.toLong())
                .build()
                .findFirst()

        if (searchHistory != null) {
            searchHistory.time = System.currentTimeMillis()
            getSearchHistoryBox().put(searchHistory!!)
        } else {
            history.time = System.currentTimeMillis()
            getSearchHistoryBox().put(history)
        }
    }

    fun saveCollect(collectBean: VideoCollectBean) {
        boxStore!!.boxFor(VideoCollectBean::class.java).put(collectBean)
    }

    /**
     * Newest-first ordering makes findFirst return the latest favourite for that video.
     */
    fun findCollectByVideoId(videoId: Long): VideoCollectBean? {

        val query = boxStore!!.boxFor(VideoCollectBean::class.java)
            .query()

        query.orderDesc(
            VideoCollectBean_.createTime
        )
        query.equal(
            VideoCollectBean_.videoId,
            videoId.toLong()
        )

        return query.build().findFirst()
    }

    /**
     * Removes every favourite with this video id; if none match, nothing is removed.
     */
    fun deleteCollectByVideoId(videoId: Int) {

        val query = boxStore!!.boxFor(VideoCollectBean::class.java)
            .query()

        query.equal(
            VideoCollectBean_.videoId,
            videoId.toLong()
        )
        query.build().remove()
    }

    /**
     * Returns all favourites, newest first.
     */
    fun getAllCollects(): MutableList<VideoCollectBean> {
        val builder = boxStore!!.boxFor(VideoCollectBean::class.java).query()
        builder.orderDesc(VideoCollectBean_.createTime)

        return builder.build().find()
    }
}
