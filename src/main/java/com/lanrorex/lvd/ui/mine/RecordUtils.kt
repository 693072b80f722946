package com.lanrorex.lvd.ui.mine

import com.lanrorex.lvd.bean.VideoRecordBean

object RecordUtils {
    /** The record's video id as text (what the video page is opened with). */
    fun toString(record: VideoRecordBean): String = record.videoId.toString()
}
