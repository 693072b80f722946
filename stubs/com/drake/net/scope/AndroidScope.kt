/*
 * Replacement of drake Net's coroutine scope (com.drake.net.scope, not served): coroutines on the main
 * thread, cancelled at a lifecycle event; a failure goes to catch{}, and finally{} runs at the end.
 */
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    /**
     * With no catch block, a failure here only has its stack trace printed, whereas Net passes it
     * to its configured error handler.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> catch?.invoke(this, e) ?: e.printStackTrace() }

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == lifeEvent) cancel() })
    }

    internal fun start(block: suspend CoroutineScope.() -> Unit) = apply {
        launch(block = block).invokeOnCompletion { finally?.invoke(this, it) }
    }

    fun catch(block: AndroidScope.(e: Throwable) -> Unit) = apply { catch = block }

    fun finally(block: AndroidScope.(e: Throwable?) -> Unit) = apply { finally = block }

    fun cancel(cause: CancellationException? = null) = coroutineContext.cancel(cause)
}
