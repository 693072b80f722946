package app.download.task

import kotlinx.coroutines.CoroutineScope

/**
 * 运行代码块
 *
 * @property block 代码块
 */
class ExecuteCoroutine(private val block: suspend CoroutineScope.() -> Any?) {

    /**
     * 运行
     */
    suspend operator fun invoke(scope: CoroutineScope) = block(scope)
}
