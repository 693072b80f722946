package com.evletor.sdk.entity

/** A slot of template.json: its name ("background", "person", "foreground1"…) and its image's name. */
class TemplateSlots(var name: String = "", var fullname: String = "")
