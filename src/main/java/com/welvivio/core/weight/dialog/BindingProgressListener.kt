package com.welvivio.core.weight.dialog

import com.welvivio.core.databinding.DialogUpdateBinding

/**
 * Routes download progress callbacks straight into the dialog's progress bar.
 */
class BindingProgressListener(private val binding: DialogUpdateBinding) : y0.a_2(0) {
    override fun a(info: u0.a_2) {
        binding.progress.progress = info.a()
    }
}
