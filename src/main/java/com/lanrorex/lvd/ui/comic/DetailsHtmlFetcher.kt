package com.lanrorex.lvd.ui.comic

import com.lanrorex.lvd.bean.SearchRuleData

/**
 * The details URL is read from data on every fetch call, so changes to it made later still apply.
 */
class DetailsHtmlFetcher(private val data: SearchRuleData) {
    /**
     * Loads the page at the details URL of [data] and returns it as a document.
     */
    fun fetch(): xc.f {
        return c9.f.d(data.detailsUrl, null, 14).b()
    }
}
