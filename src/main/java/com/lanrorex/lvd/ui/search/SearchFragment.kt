/*
 * Lists one category's search results and reloads them each time the shared search words change.
 * The list is configured before the observer is added, so every refresh fills a ready adapter.
 * Each new value is stored in name and gets a fresh refresh handler built with it before the
 * refresh starts.
 */
package com.lanrorex.lvd.ui.search

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lanrorex.lvd.bean.SearchBean
import com.lanrorex.lvd.bean.Type
import com.lanrorex.lvd.databinding.FragmentSearchBinding
import com.zenrolin.jianying.R
import common.getActivityViewModel

/** The search results of one category (argument "type") for the words the screen's view model holds. */
class SearchFragment : Fragment(R.layout.fragment_search) {
    /**
     * Read from the arguments on each access, so a missing or non-Type entry fails the cast.
     */
    val type: Type get() = requireArguments().getSerializable("type") as Type
    var name: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<FragmentSearchBinding>(view)!!
        binding.recyclerSearch.linear().setup {
            addType<SearchBean.SearchData>(R.layout.search_content_item)
            onBind(SearchItemBinder(this@SearchFragment))
            onClick(R.id.item, block = OpenPlayerOnClick(this@SearchFragment))
        }
        requireActivity().getActivityViewModel(SearchDataViewModel::class.java).searchName.observe(viewLifecycleOwner) {
            name = it
            (view as PageRefreshLayout).onRefresh(SearchRefreshHandler(it, this, binding)).refresh()
        }
    }
}
