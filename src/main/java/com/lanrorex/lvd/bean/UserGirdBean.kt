package com.lanrorex.lvd.bean

/** An entry of the mine tab's grid. */
class UserGirdBean(val icon: Int, val name: String)
