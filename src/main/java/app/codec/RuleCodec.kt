package app.codec

import android.util.Base64

/** The scraping rules are stored as Base64 text of their JSON. */
object RuleCodec {
    fun decode(data: String): String = String(Base64.decode(data, Base64.DEFAULT))
}
