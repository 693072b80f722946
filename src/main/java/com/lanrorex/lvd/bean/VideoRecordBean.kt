package com.lanrorex.lvd.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** 观看记录；videoCurPos 为播放位置，createTime 为秒。 */
@Entity
class VideoRecordBean(
    @Id var id: Long = 0,
    var videoId: Int = 0,
    var videoName: String = "",
    var videoContent: String = "",
    var videoCurPos: Long = 0,
    var videoImg: String = "",
    var seriesPos: Int = 0,
    var seriesName: String = "",
    var sourceName: String = "",
    var createTime: Int = 0
)
