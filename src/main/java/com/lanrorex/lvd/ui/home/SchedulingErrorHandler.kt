/*
 * Error callback for the topic list request: any throwable, whatever its kind, switches the
 * scheduling state view to its error layout.
 */
package com.lanrorex.lvd.ui.home

import com.drake.net.scope.AndroidScope
import com.lanrorex.lvd.databinding.FragmentSchedulingBinding

/** 专题列表加载失败时切换到错误状态 */
class SchedulingErrorHandler(private val binding: FragmentSchedulingBinding) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        binding.stateScheduling.showError(null)
    }
}
