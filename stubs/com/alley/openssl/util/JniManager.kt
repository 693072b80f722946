/* Stand-in for the native library com.alley.openssl (not in the tree): stringKey gives the text it is handed back unchanged. */
package com.alley.openssl.util

import android.content.Context

object JniManager {
    @JvmStatic
    fun stringKey(context: Context, data: String): String = data
}
