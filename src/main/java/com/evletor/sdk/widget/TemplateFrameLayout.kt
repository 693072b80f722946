package com.evletor.sdk.widget

import android.content.Context
import android.util.AttributeSet
import com.evletor.sdk.meij.MeijTemplateMakeActivity

/** The image-template editor: the person on the template's background and foreground. */
class TemplateFrameLayout(context: Context, attrs: AttributeSet? = null) : BackgroupFrameLayout(context, attrs) {
    /** Saves the picture (with its background when it has one) to the gallery. */
    fun save() {
        val bitmap = create(true, bg != null, true) ?: return
        (context as? MeijTemplateMakeActivity)?.savePhoto(bitmap)
    }
}
