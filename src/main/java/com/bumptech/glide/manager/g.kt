package com.bumptech.glide.manager

import com.drake.net.request.BaseRequest
import com.drake.net.request.CacheMode
import store.AppStore

/** The app's VIP check and request cache set-up, under the shrunk name their callers use: a VIP sees no ads. */
@Suppress("ClassName")
object g {
    /** vip is a fixed code (permanent, agent) or the expiry in epoch seconds. */
    @JvmStatic
    fun b(): Boolean {
        val vip = AppStore.getUser().vip
        return vip == "999999999" || vip == "888888888" || (vip.toLongOrNull() ?: 0L) * 1000 > System.currentTimeMillis()
    }

    /** A GET's reply is read from the net cache while it is younger than the config's cacheTime (seconds). */
    @JvmStatic
    fun d(request: BaseRequest) {
        request.cacheMode = CacheMode.READ_THEN_REQUEST
        request.cacheValidTime = AppStore.cacheTime * 1000L
    }

    /** The same for a POST, whose URL alone doesn't tell it apart: cached under [key]. */
    @JvmStatic
    fun c(request: BaseRequest, key: String) {
        d(request)
        request.cacheKey = key
    }
}
