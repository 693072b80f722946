package com.lanrorex.lvd.ui.novel

import androidx.appcompat.app.AppCompatActivity

/** The novel search (the main screen's "search_novel" shortcut opens it). */
class SearchNovelActivity : AppCompatActivity()
