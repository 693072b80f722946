package com.lanrorex.lvd.ui.comic

import com.lanrorex.lvd.bean.SearchRuleData
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * The details URL is read from data on every fetch call, so changes to it made later still apply.
 */
class DetailsHtmlFetcher(private val data: SearchRuleData) {
    /**
     * Loads the page at the details URL of [data] and returns it as a document.
     */
    fun fetch(): Document {
        return Jsoup.connect(data.detailsUrl).get()
    }
}
