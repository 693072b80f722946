package com.evletor.sdk.entity

import java.io.Serializable

/** An image template: its cover, background image and optional foreground image. */
class TemplateModel(var id: String = "", var coverHd: String? = null, var file: String? = null, var fileFront: String? = null) : Serializable {
    override fun toString() = "TemplateModel(id=$id, coverHd=$coverHd, file=$file, fileFront=$fileFront)"
}
