package com.lanrorex.lvd.bean

/** A server's reply to an action: code 1 on success, else msg tells why. */
class OkBeans(val code: Int = 0, val msg: String = "")
