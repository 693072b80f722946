package com.lanrorex.lvd.ui.search

import androidx.fragment.app.Fragment
import com.lanrorex.lvd.bean.Type
import com.zenrolin.jianying.R

/** The search results of one category (argument "type"). */
class SearchFragment : Fragment(R.layout.fragment_search) {
    val type: Type get() = requireArguments().getSerializable("type") as Type
}
