package com.evletor.sdk.entity

/** A festival-avatar sticker category. */
class HeadType(var id: String = "", var name: String = "")
