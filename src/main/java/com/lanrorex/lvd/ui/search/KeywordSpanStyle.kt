package com.lanrorex.lvd.ui.search

import androidx.core.content.ContextCompat
import com.drake.spannable.span.ColorSpan
import com.lanrorex.lvd.App
import com.zenrolin.jianying.R

/** The colour of the searched words in a result's title. */
class KeywordSpanStyle private constructor() : (MatchResult) -> Any {
    override fun invoke(match: MatchResult): Any = ColorSpan(ContextCompat.getColor(App.instance(), R.color.color_blue))

    companion object {
        @JvmField val INSTANCE = KeywordSpanStyle()
    }
}
