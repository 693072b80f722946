/*
 * Sets up the liked-videos list. It registers the row layout for LikeVideo models and sends clicks
 * on each row's item view to a VideoClickHandler bound to the fragment.
 */
package com.lanrorex.lvd.ui.player.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.DetailsBean
import com.zenrolin.jianying.R

class LikesSetupAction(
    private val fragment: PlayerFragment,
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<DetailsBean.Likes.LikeVideo>(R.layout.videos_items)
        adapter.onClick(R.id.ll_item, block = VideoClickHandler(fragment))
    }
}
