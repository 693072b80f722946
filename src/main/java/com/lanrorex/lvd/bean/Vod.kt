package com.lanrorex.lvd.bean

/** A video as the lists show it: id, name and poster. */
open class Vod(val vod_id: Int = 0, val vod_name: String = "", val vod_pic: String = "")
