package com.welvivio.core.weight.dialog

import com.drake.net.interfaces.Progress
import com.drake.net.interfaces.ProgressListener
import com.welvivio.core.databinding.DialogUpdateBinding

/**
 * Routes download progress callbacks straight into the dialog's progress bar.
 */
class BindingProgressListener(private val binding: DialogUpdateBinding) : ProgressListener(0) {
    override fun onProgress(info: Progress) {
        binding.progress.progress = info.progress()
    }
}
