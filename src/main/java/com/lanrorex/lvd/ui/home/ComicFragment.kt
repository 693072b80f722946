/*
 * Loads the comic recommendations once the fragment is first bound and lays them out in one
 * three-column grid with two row types. Each section (NGBean.Content) spans the full width and is
 * followed by its own comics. The span lookup reads the adapter's models, so it and the flattened
 * list must agree on which entries are sections.
 */
package com.lanrorex.lvd.ui.home

import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.manager.g
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lanrorex.lvd.bean.NGBean
import com.lanrorex.lvd.databinding.FragmentComicBinding
import com.welvivio.core.base.LazyBaseFragment
import com.zenrolin.jianying.R

/** The comic recommendations of the comic screen: a title row per section over its comics ([ComicItemClickHandler]). */
class ComicFragment : LazyBaseFragment<FragmentComicBinding>(R.layout.fragment_comic) {
    override fun initBind() {
        val adapter = mBinding.recyclerComic.grid(3).setup {
            addType<NGBean.Content>(R.layout.novel_title_item)
            addType<NGBean.Content.Model>(R.layout.ng_grid_item)
            onClick(R.id.item, ComicItemClickHandler(this@ComicFragment))
        }
        (mBinding.recyclerComic.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: a section with 4 comics gives spans 3,1,1,1,1, which is a full-width title,
            // then a row of three comics and one more.
            override fun getSpanSize(position: Int) = if (adapter.getModel<Any>(position) is NGBean.Content) 3 else 1
        }
        scopeNetLife {
            val comics = Get<NGBean>("/api.php/v1.comic/recommend") { g.d(this) }.await()
            // Flattened as [section A, A's comics..., section B, B's comics...]; a section with no
            // comics still shows its title.
            adapter.models = comics.content.flatMap { listOf(it) + it.models }
        }
    }
}
