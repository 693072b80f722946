package com.lanrorex.lvd.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** 视频搜索记录；createTime 为毫秒。 */
@Entity
class SearchHistoryBean(@Id var id: Long = 0, var name: String = "", var createTime: Long = 0, var tag: Int = 0)
