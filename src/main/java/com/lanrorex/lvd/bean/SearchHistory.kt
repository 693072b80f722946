package com.lanrorex.lvd.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** 搜索历史；time 为毫秒，type 区分搜索的种类。 */
@Entity
class SearchHistory(@Id var id: Long = 0, var history: String = "", var time: Long = 0, var type: Int = 0)
