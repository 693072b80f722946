package crypto

import android.util.Base64
import java.security.MessageDigest

/** The cipher of the play addresses the server sends: the bytes XOR the key's, written as Base64. */
object CryptoUtils {
    /** The Base64 text [data] deciphered with [key]. */
    fun crypt(data: String, key: String): String {
        val bytes = Base64.decode(data, Base64.DEFAULT)
        val k = key.toByteArray()
        if (k.isEmpty()) return String(bytes)
        return String(ByteArray(bytes.size) { (bytes[it].toInt() xor k[it % k.size].toInt()).toByte() })
    }

    /** A key made from [text]: its MD5 in hex. */
    fun hashKey(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The address packed inside a deciphered play text, under the app's url key (the same cipher). */
    fun unpack(data: String, key: String): String = crypt(data, key)
}
