/*
 * A single shared configuration block for GET requests, which LoadTypesCoroutine2 uses.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.net.request.UrlRequest

object DefaultGetConfig : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        com.bumptech.glide.manager.g.d(request)
    }
}
