package coroutine

import kotlinx.coroutines.Job

/** Runs [block] when the work ends without failure or cancellation, on the thread that ends it (the main thread for execute{}). */
fun Job.onSuccess(block: () -> Unit): Job = apply {
    invokeOnCompletion { if (it == null) block() }
}
