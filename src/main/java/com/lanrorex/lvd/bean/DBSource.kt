/*
 * Stores one source address of a download as an ObjectBox entity, linked to its DBDownLoadBean
 * through a to-one relation.
 */
package com.lanrorex.lvd.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/** 下载任务的一个片源地址。 */
@Entity
class DBSource(@Id var id: Long = 0, var seriesUrl: String = "", var sourceFrom: String = "") {
    var dbDownLoadBean: ToOne<DBDownLoadBean> = ToOne(this, DBSource_.dbDownLoadBean)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
