package spans

import android.text.SpannableString

object KeywordSpans {
    /** [text] with a span made by [style] over each place the [keyword] stands. */
    fun highlight(text: CharSequence, keyword: String, style: (MatchResult) -> Any): CharSequence {
        if (keyword.isEmpty()) return text
        val spannable = SpannableString(text)
        Regex.fromLiteral(keyword).findAll(text).forEach {
            spannable.setSpan(style(it), it.range.first, it.range.last + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
