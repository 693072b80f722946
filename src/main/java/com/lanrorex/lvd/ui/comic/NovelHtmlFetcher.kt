package com.lanrorex.lvd.ui.comic

import com.lanrorex.novel.bean.NovelTxtChapter

class NovelHtmlFetcher(private val chapter: NovelTxtChapter) {
    /**
     * Reads chapter.link on each call, so later link changes apply.
     */
    fun fetch(): xc.f {
        return c9.f.d(chapter.link, null, 14).b()
    }
}
