package com.evletor.sdk.entity

/** The sticker categories as the server lists them. */
class HeadTypeStructureEntity(var data: MutableList<HeadType> = ArrayList())
