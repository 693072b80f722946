/*
 * Downloads and parses the HTML at a novel chapter's link with Jsoup, blocking until the page has
 * loaded.
 */
package com.lanrorex.lvd.ui.comic

import com.lanrorex.novel.bean.NovelTxtChapter
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class NovelHtmlFetcher(private val chapter: NovelTxtChapter) {
    fun fetch(): Document {
        return Jsoup.connect(chapter.link).get()
    }
}
