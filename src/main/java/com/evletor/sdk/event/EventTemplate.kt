package com.evletor.sdk.event

// id: 模板id, bgUrl：背景图Url
data class EventTemplate(var bgUrl: String, var frontUrl: String? = null, var id: String = "") {
}
