/*
 * Loads search results when the PageRefreshLayout fires. Inside the layout's coroutine scope, it
 * builds the search API URL from the keyword and the fragment's current type_id. It then awaits
 * the SearchBean response and hands its search_data to the result list's adapter.
 */
package com.lanrorex.lvd.ui.search

import com.bumptech.glide.manager.g
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.net.Get
import com.drake.net.utils.scope
import com.lanrorex.lvd.bean.SearchBean
import com.lanrorex.lvd.databinding.FragmentSearchBinding
import java.net.URLEncoder

class SearchRefreshHandler(
    private val keyword: String,
    private val fragment: SearchFragment,
    private val binding: FragmentSearchBinding,
) : (PageRefreshLayout) -> Unit {
    override fun invoke(layout: PageRefreshLayout) {
        layout.scope {
            val typeId = fragment.type.type_id
            // The keyword is encoded so that characters like '&' or '#' stay inside the query value
            val url = "/api.php/v1.search/data?wd=" + URLEncoder.encode(keyword, "UTF-8") +
                "&type_id=" + typeId + "&page=1"
            val bean = Get<SearchBean>(url) { g.d(this) }.await()
            // Assigning models replaces the whole list, which matches the request always asking
            // for page 1.
            binding.recyclerSearch.bindingAdapter.models = bean.search_data
        }
    }
}
