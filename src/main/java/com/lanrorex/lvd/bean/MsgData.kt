package com.lanrorex.lvd.bean

/** The server's reply to an action, under the name some callers give it. */
typealias MsgData = OkBeans
