package com.lanrorex.lvd.bean

import androidx.databinding.BaseObservable

/** The filter rows of a category (/api.php/v1.classify/types). */
class ClassifyType(val type_list: List<Type> = emptyList(), val area_list: List<Area> = emptyList(), val year_list: List<Year> = emptyList()) {
    /** A filter choice; a checked one is shown chosen. */
    open class Item(val type_name: String = "") : BaseObservable() {
        @Transient var checked = false
    }

    class Type : Item()

    class Area : Item()

    class Year : Item()

    class Rank(type_name: String = "") : Item(type_name)

    companion object {
        /** The rank row, which the app makes itself: hottest or newest first. */
        fun ranks() = listOf(Rank("最热"), Rank("最新"))
    }
}

/** The chosen filters, posted as the JSON body of /api.php/v1.classify/content. */
class PostClassifyContent(var type: String = "", var area: String = "", var year: String = "", var rank: String = "")

/** A page of the filtered videos. */
class ClassifyContent(val video_list: List<Video> = emptyList()) {
    class Video : Vod()
}
