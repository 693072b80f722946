/*
 * Bundles an IDPhotoBean with two integer indexes, compared by value.
 */
package com.evletor.sdk.event

import com.evletor.sdk.editimg.bean.IDPhotoBean

data class EventIDPhoto(var data: IDPhotoBean, var typeIndex: Int, var sizeIndex: Int) {
}
