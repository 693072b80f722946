package config

/** Constants the server and the app share for play addresses. */
object AppConfig {
    /** A deciphered play text: the packed address between lvd[ and ]. */
    const val seriesPattern = "lvd\\[(.+?)]"
    const val urlKey = "lvd-url-key"
}
