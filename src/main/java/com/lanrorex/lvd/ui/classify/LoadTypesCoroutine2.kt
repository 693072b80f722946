/*
 * Loads the filter options for the fragment's category, builds the type, area and year filters,
 * then starts the content load.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.net.Get
import com.lanrorex.lvd.bean.ClassifyType
import kotlinx.coroutines.CoroutineScope

class LoadTypesCoroutine2(private val fragment: ClassifyFragment) {

    suspend fun load(scope: CoroutineScope) {
        val url = "/api.php/v1.classify/types?type_id=${fragment.type.type_id}"
        val deferred = scope.Get<ClassifyType>(url, null, DefaultGetConfig)

        val result = deferred.await()
        fragment.createType(result.type_list)
        fragment.createArea(result.area_list)
        fragment.createYear(result.year_list)
        // This runs last, after all three filter lists are built, so content is never requested
        // before the filters exist.
        fragment.getContent()

    }
}
