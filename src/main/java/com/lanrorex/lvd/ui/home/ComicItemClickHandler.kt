package com.lanrorex.lvd.ui.home

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.NGBean
import com.lanrorex.lvd.ui.comic.SearchComicActivity
import com.zenrolin.jianying.R
import intents.putExtras

/**
 * Item clicks of [ComicFragment]'s list: a comic opens [SearchComicActivity]
 * with its title as the query, the title row opens it without extras.
 */
class ComicItemClickHandler(
    private val fragment: ComicFragment,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Both layouts bind the same NGBean.Content.Model.
            R.layout.ng_land_item,
            R.layout.ng_grid_item,
            -> {
                val item = holder.getModel<NGBean.Content.Model>()
                // The title is passed under "mQuery" even when it is null.
                openSearch(
                    Pair("mQuery", item.title)
                )
            }

            R.layout.novel_title_item -> {
                openSearch()
            }
        }
    }

    // Without a context an empty intent is started.
    private fun openSearch(vararg params: Pair<String, Any?>) {
        // Null when the fragment is not attached.
        val context = fragment.context
        val intent = if (context != null) {
            Intent(context, SearchComicActivity::class.java).also {
                // Extras are added only when pairs are given, so the title row starts the activity
                // with none.
                if (params.isNotEmpty()) {
                    it.putExtras(*params)
                }
            }
        } else {
            Intent()
        }
        fragment.startActivity(intent)
    }
}
