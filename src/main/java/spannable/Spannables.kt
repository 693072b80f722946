package spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

fun SpannableStringBuilder.appendText(text: CharSequence): SpannableStringBuilder = append(text)

/** Each [word] in the text gets what [span] gives: text in its place, or a span over it. */
fun SpannableStringBuilder.appendLink(word: String, span: () -> Any): SpannableStringBuilder {
    var i = indexOf(word)
    while (i >= 0) {
        val s = span()
        val end = if (s is CharSequence) {
            replace(i, i + word.length, s)
            i + s.length
        } else {
            setSpan(s, i, i + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            i + word.length
        }
        i = indexOf(word, end)
    }
    return this
}
