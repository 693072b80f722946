package com.lanrorex.lvd.ui.home

import a1.NetRequest

/** 专题详情请求的配置块 */
object TopicDetailsConfigurator : (NetRequest) -> Unit {
    /**
     * Makes the same call as TopicListConfigurator, so both requests are set up alike.
     */
    override fun invoke(request: NetRequest) {
        com.bumptech.glide.manager.g.d(request)
    }
}
