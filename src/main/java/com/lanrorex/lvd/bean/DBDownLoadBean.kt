/*
 * Stores one download as an ObjectBox entity, with each constructor parameter as a column. The
 * sources it can fetch from are DBSource rows that point back to it.
 */
package com.lanrorex.lvd.bean

import com.jeremyliao.liveeventbus.core.LiveEvent
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/** 一集的下载任务；downState 3 为下载中，5 为已完成，localUrl 为下载好的文件。 */
@Entity
class DBDownLoadBean(
    @Id var id: Long = 0,
    var videoId: Int = 0,
    var videoTitle: String = "",
    var videoImg: String = "",
    var seriesName: String = "",
    var seriesPos: Int = 0,
    var localUrl: String = "",
    var savePath: String = "",
    var downUrl: String = "",
    var downUrls: String = "",
    var videoType: String = "",
    var currentCount: Long = 0,
    var totalCount: Long = 0,
    var parseIndex: Int? = 0,
    var sourceIndex: Int? = 0,
    var playerType: String = "",
    var progress: Int = 0,
    var downSpeed: String = "",
    var downState: Int = 0,
    var stateName: String = ""
) : LiveEvent {
    /**
     * Filled from the sources' dbDownLoadBean links, not stored on this row. Putting the download
     * saves the list's pending changes by setting each source's link.
     */
    @Backlink(to = "dbDownLoadBean")
    var dbSourceList: ToMany<DBSource> = ToMany(this, DBDownLoadBean_.dbSourceList)

    /**
     * Set by the cursor on each put, so the relation can load its targets from this store.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
