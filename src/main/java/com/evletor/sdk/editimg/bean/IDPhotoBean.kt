package com.evletor.sdk.editimg.bean

import java.io.Serializable

/** An ID-photo size: its name, size in millimetres and in pixels. */
class IDPhotoBean(
    var specName: String = "", var widthMm: Int = 0, var heightMm: Int = 0,
    var widthPx: Int = 0, var heightPx: Int = 0
) : Serializable
