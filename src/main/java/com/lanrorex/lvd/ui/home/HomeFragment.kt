/*
 * Builds the home tab once its bindings are first made. It shows the streaming layout, wires the
 * search and filter buttons, and fills a pager with one TypeFragment per category from loadTypes.
 * The tab titles, the filter button and the pager all read the `types` list, so a pager index and
 * a list index name the same category.
 */
package com.lanrorex.lvd.ui.home

import android.content.Intent
import android.view.View
import arguments.withArguments
import clicks.clickNoRepeat
import com.drake.net.utils.scopeNetLife
import com.lanrorex.lvd.bean.Type
import com.lanrorex.lvd.databinding.FragmentHomeBinding
import com.lanrorex.lvd.ui.classify.ClassifyActivity
import com.lanrorex.lvd.ui.search.SearchActivity
import com.welvivio.core.base.LFragmentAdapter
import com.welvivio.core.base.LazyBaseFragment
import com.zenrolin.jianying.R
import intents.putExtras

/** The home tab: search, a tab per video category with its feed ([TypeFragment]), and the category filter. */
class HomeFragment : LazyBaseFragment<FragmentHomeBinding>(R.layout.fragment_home) {
    /**
     * Empty until loadTypes returns; the tabs read it through the lambda given to setupTabs.
     */
    private val types = mutableListOf<Type>()

    override fun initBind() {
        with(mBinding) {
            // fragment_home is also the editing app's home: only the streaming views show here
            appBar.visibility = View.GONE
            viewPager.visibility = View.GONE
            llLvdHome.visibility = View.VISIBLE
            setTitleView(llHomeTop, true)
            tvHomeSearch.clickNoRepeat { startActivity(Intent(requireContext(), SearchActivity::class.java)) }
            tvHomeClassify.clickNoRepeat {
                // Before the categories arrive, or past the list's end, the tap does nothing.
                val type = types.getOrNull(pagerHome.currentItem) ?: return@clickNoRepeat
                startActivity(Intent(requireContext(), ClassifyActivity::class.java).putExtras("typeId" to type.type_id))
            }
            // Titles are read through a function, so the tabs work with the empty list now and the
            // filled one later.
            tabHome.setupTabs(pagerHome) { types.map { it.type_name } }
        }
        scopeNetLife {
            types += loadTypes()
            mBinding.pagerHome.adapter = LFragmentAdapter(requireActivity()).apply {
                // Each page gets its Type under "type", in the same order as the tab titles.
                setFragmentList(types.map { TypeFragment() withArguments ("type" to it) })
            }
            // Makes the tabs read the filled list again, now that the pager has its pages.
            mBinding.tabHome.notifyDataSetChanged()
        }
    }
}
