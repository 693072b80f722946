package span

import android.text.SpannableStringBuilder
import android.text.Spanned

/** [prefix] followed by [text] with [span] on it. */
fun formatSpan(prefix: CharSequence, text: CharSequence, span: Any): CharSequence =
    SpannableStringBuilder(prefix).append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
