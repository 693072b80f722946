package com.lanrorex.lvd.bean

/** A hot search word. */
class Hot(val name: String = "")

class HotData(val hotData: List<Hot> = emptyList())

/** The search history section: its title and entries. */
class HistoryData(val title: String, val list: List<SearchHistoryBean>)

/** A suggestion for the typed words. */
class SearchTip(val vodInfo: VodInfo = VodInfo()) {
    class VodInfo(val name: String = "")
}

/** The videos found for the words in one category. */
class SearchBean(val search_data: List<SearchData> = emptyList()) {
    class SearchData(val vod_id: Int? = null, val vod_name: String = "")
}
