/* Replacement of drake Net's converter (com.drake.net.convert, not served): turns a reply into the type asked for. */
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import com.drake.net.interfaces.Progress
import com.drake.net.request.BaseRequest
import okhttp3.Response
import java.io.File
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** Text and files; a reply that is not 2xx fails with [ResponseException]. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (!response.isSuccessful) throw ResponseException(response, "HTTP ${response.code}")
            return when (succeed) {
                String::class.java -> response.body!!.string()
                File::class.java -> response.file()
                else -> throw ConvertException(response, "No converter for $succeed")
            } as R
        }

        /** Writes the body to the request's download folder and name (the URL's last segment by default), telling its listeners the progress. */
        private fun Response.file(): File {
            val request = request.tag(BaseRequest::class.java)
            val dir = request?.downloadDir ?: File(System.getProperty("java.io.tmpdir")!!)
            val file = File(dir.apply { mkdirs() }, request?.downloadName ?: this.request.url.pathSegments.last())
            val listeners = request?.downloadListeners.orEmpty()
            val total = body!!.contentLength()
            var current = 0L
            body!!.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        current += read
                        listeners.forEach { it.update(current, total, false) }
                    }
                }
            }
            listeners.forEach { it.update(current, total, true) }
            return file
        }
    }
}
