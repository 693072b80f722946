package com.lanrorex.lvd.ui.home

import arguments.withArguments
import com.drake.net.utils.scopeNetLife
import com.lanrorex.lvd.bean.Type
import com.lanrorex.lvd.databinding.FragmentRankBinding
import com.lanrorex.lvd.ui.classify.ClassifyFragment
import com.welvivio.core.base.LFragmentAdapter
import com.welvivio.core.base.LazyBaseFragment
import com.zenrolin.jianying.R

/** The rank tab: a tab per video category, each its videos by rank with the filter rows ([ClassifyFragment]). */
class RankFragment : LazyBaseFragment<FragmentRankBinding>(R.layout.fragment_rank) {
    private val types = mutableListOf<Type>()

    override fun initBind() {
        setTitleView(mBinding.rankBar, true)
        mBinding.tabRank.setupTabs(mBinding.pagerRank) { types.map { it.type_name } }
        scopeNetLife {
            // 推荐 (id 0) is the home's mix, not a category
            types += loadTypes().filter { it.type_id != 0 }
            mBinding.pagerRank.adapter = LFragmentAdapter(requireActivity()).apply {
                setFragmentList(types.map { ClassifyFragment() withArguments ("type" to it) })
            }
            mBinding.tabRank.notifyDataSetChanged()
        }
    }
}
