package com.lanrorex.lvd.bean

/** A chapter of a rule-based comic or novel: its place in the list, title, source, cover and address. */
class SearchRuleChapterData(
    var pos: Int = 0,
    var chapterTitle: String = "",
    var sourceName: String = "",
    var img: String = "",
    var chapterUrl: String = ""
)
