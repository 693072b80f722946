package com.lanrorex.lvd.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/** 书架上的小说、漫画条目（规则搜索的结果）；time 为毫秒。 */
@Entity
class SearchRuleData(
    @Id var id: Long = 0,
    var title: String = "",
    var img: String = "",
    var author: String = "",
    var intro: String = "",
    var detailsUrl: String = "",
    var sourceName: String = "",
    var chapterPos: Int = 0,
    var isLocal: Boolean = false,
    var pagePos: Int = 0,
    var time: Long = 0,
    var type: Int = 0
) {
    /** The chapters loaded for it (not stored). */
    @Transient
    var chapters: MutableList<SearchRuleChapterData> = mutableListOf()
}
