package com.lanrorex.lvd.ui.comic

/**
 * Passed as the setup hook when a content request needs no extra configuration.
 */
object NoOpNovelRequestConfig : Function1<a1.e, Unit> {
    override fun invoke(request: a1.e) {}
}
