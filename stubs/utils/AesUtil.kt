/*
 * Stand-in for the app's AES helper (utils.AesUtil): the bundled host data it would decrypt is not in the
 * tree, and hidden text is not decoded here. It hands the text back as it is, so a plain host list (the
 * backupHostData setting, the server stand-in's /hosts) goes through.
 */
package utils

object AesUtil {
    fun decrypt(data: String, key: String): String = data
}
