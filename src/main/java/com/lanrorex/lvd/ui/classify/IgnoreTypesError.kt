package com.lanrorex.lvd.ui.classify

import com.drake.net.scope.AndroidScope

/**
 * When this runs, the content list is never requested, because getContent only runs after the
 * types arrive.
 */
object IgnoreTypesError : Function2<AndroidScope, Throwable, Unit> {
    // Failures while loading the filter types are ignored.
    override fun invoke(p: AndroidScope, throwable: Throwable) {
    }
}
