/*
 * Loads the filter options for the activity's typeId, hands the type, area and year lists to the
 * activity, then requests the content.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.net.Get
import com.lanrorex.lvd.bean.ClassifyType
import kotlinx.coroutines.CoroutineScope

/**
 * 获取类型
 */
class LoadTypesCoroutine(private val activity: ClassifyActivity) {

    suspend fun load(scope: CoroutineScope) {
        val url =
            "/api.php/v1.classify/types?type_id=${activity.typeId}"
        val type = scope.Get<ClassifyType>(url) {
            com.bumptech.glide.manager.g.d(this)
        }.await()
        activity.createType(type.type_list)
        activity.createArea(type.area_list)
        activity.createYear(type.year_list)
        // Content is fetched only after the option lists are built.
        activity.getContent()
    }
}
