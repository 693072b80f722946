package com.lanrorex.novel.bean

/** A novel's chapter: the address of its text. */
class NovelTxtChapter(var link: String = "")
