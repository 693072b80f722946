package com.lanrorex.lvd.ui.mine

import com.google.gson.Gson
import com.lanrorex.lvd.bean.VideoRecordBean

object RecordUtils {
    /** The record as JSON. */
    fun toString(record: VideoRecordBean): String = Gson().toJson(record)
}
