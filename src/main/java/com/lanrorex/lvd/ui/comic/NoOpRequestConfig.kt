/*
 * Request setup callback that leaves the request untouched, for comic chapter requests.
 */
package com.lanrorex.lvd.ui.comic

import com.drake.net.request.UrlRequest

object NoOpRequestConfig : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {}
}
