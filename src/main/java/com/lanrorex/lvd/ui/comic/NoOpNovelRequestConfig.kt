/*
 * Request setup callback that leaves the request untouched, for novel requests.
 */
package com.lanrorex.lvd.ui.comic

import com.drake.net.request.UrlRequest

object NoOpNovelRequestConfig : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {}
}
