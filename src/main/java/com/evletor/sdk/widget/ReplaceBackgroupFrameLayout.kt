package com.evletor.sdk.widget

import android.content.Context
import android.util.AttributeSet
import com.evletor.sdk.ui.MeijZipReplaceBackgroupActivity

/** The portrait editor of the cut-out screens: first the photo as it is, then the cut-out person on the chosen background. */
class ReplaceBackgroupFrameLayout(context: Context, attrs: AttributeSet? = null) : BackgroupFrameLayout(context, attrs) {
    /** The picture alone; only a cut-out (isKoutu) can be moved. */
    fun addMView(person: String, isKoutu: Boolean) {
        movable = isKoutu
        addMView(person)
    }

    /** Done: the zip-template screen saves the picture to the gallery. */
    fun sure() {
        val activity = context as? MeijZipReplaceBackgroupActivity ?: return
        create(true, activity.isBG, true)?.let { activity.savePhoto(it) }
    }
}
