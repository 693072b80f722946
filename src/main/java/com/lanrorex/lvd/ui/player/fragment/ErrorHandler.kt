/*
 * An error callback that ignores every error raised in a scope.
 */
package com.lanrorex.lvd.ui.player.fragment

import com.drake.net.scope.AndroidScope

object ErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        // 出错时不做处理
    }
}
