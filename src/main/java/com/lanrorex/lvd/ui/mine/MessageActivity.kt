package com.lanrorex.lvd.ui.mine

/** The mine tab's 消息 entry: the announcement page. */
typealias MessageActivity = com.lanrorex.lvd.ui.mine.person.NoticeActivity
