package com.evletor.sdk.entity

import java.io.Serializable

/** A plain background colour: its name and "#RRGGBB". */
class ColorEntity(var name: String? = null, var colorValue: String = "#FFFFFF") : Serializable
