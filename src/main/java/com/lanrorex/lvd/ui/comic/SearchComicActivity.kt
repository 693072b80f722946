package com.lanrorex.lvd.ui.comic

import android.os.Bundle
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityComicSearchBinding
import com.zenrolin.jianying.R

/** The comic search, as the recommendations open it: the query (extra "mQuery") in its search field. */
class SearchComicActivity : LBaseActivity<ActivityComicSearchBinding>(R.layout.activity_comic_search) {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.editQuery.setText(intent.getStringExtra("mQuery").orEmpty())
    }
}
