package com.lanrorex.lvd.bean

/** The signed-in user shown on the mine tab (its fields come with the screens that read them). */
class UserInfo
