package com.lanrorex.lvd.bean

/** The signed-in user (an empty account means signed out); vip is the expiry in epoch seconds or a fixed code. */
class UserInfo(
    var account: String = "",
    var token: String = "",
    var vip: String = "",
    var invNumber: String = "",
    var name: String = "",
)
