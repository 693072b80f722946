/*
 * Converts Chinese-numeral text to a decimal string in one left-to-right pass, keeping a pending
 * digit, a section below ten thousand and a total of ten-thousands; text with any other character
 * comes back unchanged.
 */
package util

/** Episode names. */
object SeriesNameUtils {
    private const val DIGITS = "零一二三四五六七八九"
    private val UNITS = mapOf('十' to 10L, '百' to 100L, '千' to 1000L, '万' to 10000L)

    /** A number in Chinese numerals ("十二", "一百零五", "两千") as digits; any other text as it is. */
    fun toNumber(text: String): String {
        val s = text.trim()
        if (s.isEmpty() || !s.all { it in DIGITS || it == '两' || it in UNITS }) return text
        var total = 0L
        var section = 0L
        var number = 0L
        for (c in s) {
            val unit = UNITS[c]
            when {
                unit == null -> number = if (c == '两') 2L else DIGITS.indexOf(c).toLong()
                // 万 folds the section and digit into the total, so 三万五 gives 30000 plus 5, or
                // 30005.
                unit == 10000L -> {
                    total += (section + number) * unit
                    section = 0
                    number = 0
                }
                else -> {
                    // A unit with no digit before it counts as one, so 十二 gives 10 then 2, or 12.
                    section += (if (number == 0L) 1L else number) * unit
                    number = 0
                }
            }
        }
        return (total + section + number).toString()
    }
}
