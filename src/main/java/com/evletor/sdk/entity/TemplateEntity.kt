package com.evletor.sdk.entity

/** One layer of a zip template: its image name, type (0 background, 1 person, 2 foreground) and place in the background's pixels. */
class TemplateEntity(val name: String, val type: Int, val x: Int, val y: Int, val width: Int, val height: Int)
