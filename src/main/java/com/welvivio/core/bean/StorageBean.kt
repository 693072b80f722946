package com.welvivio.core.bean

/** A storage volume: its root folder and its name. */
class StorageBean(val path: String, val name: String)
