package com.bumptech.glide.manager

import com.drake.net.request.BaseRequest
import store.AppStore

/** The app's VIP check under the shrunk name its callers use: a VIP sees no ads. */
@Suppress("ClassName")
object g {
    /** vip is a fixed code (permanent, agent) or the expiry in epoch seconds. */
    @JvmStatic
    fun b(): Boolean {
        val vip = AppStore.getUser().vip
        return vip == "999999999" || vip == "888888888" || (vip.toLongOrNull() ?: 0L) * 1000 > System.currentTimeMillis()
    }

    /** A GET's cache set-up: the Net replacement keeps no cache, so each GET asks the server. */
    @JvmStatic
    fun d(request: BaseRequest) {}

    /** A request's cache key ([key]): likewise nothing is kept. */
    @JvmStatic
    fun c(request: BaseRequest, key: String) {}
}
