package com.lanrorex.lvd.ui.player

import kotlinx.coroutines.delay

// 异步段：延迟 500ms 后调用 goto_。
suspend fun delayedGoto(activity: PlayerActivity, pos: Int) {
    // goto_ runs 500 ms later, and only if the coroutine is not cancelled first.
    delay(500)
    activity.goto_(pos)
}
