package com.lanrorex.lvd.ui.home

import a1.NetRequest

/** 专题列表请求的配置块 */
object TopicListConfigurator : (NetRequest) -> Unit {
    /**
     * Makes the same call as TopicDetailsConfigurator, so both requests are set up alike.
     */
    override fun invoke(request: NetRequest) {
        com.bumptech.glide.manager.g.d(request)
    }
}
