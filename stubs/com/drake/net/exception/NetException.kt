/* Replacement of drake Net's exceptions (com.drake.net.exception, not served). */
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class NetException(val request: Request, message: String? = null, cause: Throwable? = null) : IOException(message, cause)

/** A reply that could not be turned into the type asked for. */
class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null) : NetException(response.request, message, cause)

/** A reply whose HTTP status is not 2xx. */
class ResponseException(val response: Response, message: String? = null) : NetException(response.request, message)
