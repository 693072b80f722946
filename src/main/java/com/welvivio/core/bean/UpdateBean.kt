package com.welvivio.core.bean

/** An app update from the remote config; gxfs "1": update through the browser at [updateUrl]. */
class UpdateBean(
    val version: String = "",
    val content: String = "",
    val isForce: Boolean = false,
    val isUpdate: Boolean = false,
    val updateUrl: String = "",
    val gxfs: String = "",
)
