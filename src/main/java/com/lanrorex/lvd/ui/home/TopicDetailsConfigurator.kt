/*
 * Hands each topic-details UrlRequest to g.d as its configuration step.
 */
package com.lanrorex.lvd.ui.home

import com.drake.net.request.UrlRequest

/** 专题详情请求的配置块 */
object TopicDetailsConfigurator : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        com.bumptech.glide.manager.g.d(request)
    }
}
