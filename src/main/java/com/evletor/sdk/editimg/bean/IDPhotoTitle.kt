package com.evletor.sdk.editimg.bean

/** A category of ID-photo sizes. */
class IDPhotoTitle(var id: String = "", var typeName: String = "")
