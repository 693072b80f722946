/*
 * Hosts a single ComicFragment in R.id.fr_comic.
 */
package com.lanrorex.lvd.ui.comic

import android.os.Bundle
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityComicListBinding
import com.lanrorex.lvd.ui.home.ComicFragment
import com.zenrolin.jianying.R

/** The 漫画 screen the discover tab opens: the comic recommendations ([ComicFragment]). */
class ComicListActivity : LBaseActivity<ActivityComicListBinding>(R.layout.activity_comic_list) {
    override fun initView(savedInstanceState: Bundle?) {
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy; commitNow adds it at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fr_comic, ComicFragment()).commitNow()
        }
    }
}
