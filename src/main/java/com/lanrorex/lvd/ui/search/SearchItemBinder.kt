/*
 * Binds each search result row: the title shows the item's vod_name, passed to
 * KeywordSpans.highlight together with the fragment's name and KeywordSpanStyle.INSTANCE.
 */
package com.lanrorex.lvd.ui.search

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.SearchBean
import com.lanrorex.lvd.databinding.SearchContentItemBinding
import spans.KeywordSpans

class SearchItemBinder(
    private val fragment: SearchFragment,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<SearchContentItemBinding>()
        val vodName = holder.getModel<SearchBean.SearchData>().vod_name
        binding.title.text = KeywordSpans.highlight(vodName, fragment.name, KeywordSpanStyle.INSTANCE)
    }
}
