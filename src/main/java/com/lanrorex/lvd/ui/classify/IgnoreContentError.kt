package com.lanrorex.lvd.ui.classify

import com.drake.net.scope.AndroidScope

/**
 * Both parameters are unused, and the throwable is neither logged nor rethrown.
 */
object IgnoreContentError : Function2<AndroidScope, Throwable, Unit> {
    // Failures while loading the content list are ignored.
    override fun invoke(p: AndroidScope, throwable: Throwable) {
    }
}
