/*
 * Holds process-wide network settings in one object: a base URL, a call dispatcher, an error
 * handler, a listener, an optional client config and logger, a log switch and key, and a queue of
 * weak references to calls. The app Context is lateinit and must be assigned before it is read.
 */
package app.net

import android.annotation.SuppressLint
import android.content.Context
import config.ClientConfig
import dispatch.CallDispatcher
import handler.NetErrorHandler
import handler.NetListener
import interceptor.NetInterceptor
import interceptor.RequestInterceptor
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * 全局网络配置。
 */
@SuppressLint("StaticFieldLeak")
object NetConfig {
  /** 日志开关。 */
  var logEnabled: Boolean = true
  var baseUrl : String = ""
  @JvmField var dispatcher: CallDispatcher = CallDispatcher.Default
  /** 应用全局 Context。 */
  lateinit var app: Context



  /** 错误处理器。 */
  @JvmField var errorHandler: NetErrorHandler = NetErrorHandler

  @JvmField var listener: NetListener = NetListener

  @JvmField var config: ClientConfig? = null

  /** 全局共享的 OkHttpClient 实例。 */
  var httpClient: OkHttpClient

  @JvmField var logger: RequestInterceptor? = null

  /**
   * Runs once, when the object is first used. The client is built with NetInterceptor and reads
   * none of the fields above, so later changes to them leave httpClient as it is.
   */
  init {
    val builder = OkHttpClient.Builder()
    val interceptors = builder.interceptors()
    val interceptor = NetInterceptor
    if (!interceptors.contains(interceptor)) builder.addInterceptor(interceptor)
    httpClient = builder.build()
  }

  /** 请求的弱引用队列。 */
  @JvmField
  var pendingCalls: ConcurrentLinkedQueue<WeakReference<Call>> = ConcurrentLinkedQueue()

  @JvmField var logKey: String = "NET_LOG"


}
