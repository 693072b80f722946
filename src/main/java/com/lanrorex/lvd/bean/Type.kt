package com.lanrorex.lvd.bean

import java.io.Serializable

/** A video category. */
class Type(val type_id: Int = 0, val type_name: String = "") : Serializable
