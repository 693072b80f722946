package com.lanrorex.lvd.ui.home

import androidx.fragment.app.Fragment
import com.drake.net.utils.scopeNetLife
import com.lanrorex.lvd.databinding.FragmentSchedulingBinding
import com.welvivio.core.base.LFragmentAdapter
import com.welvivio.core.base.LazyBaseFragment
import com.zenrolin.jianying.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The weekly schedule: a tab per day topic (its name over its date) and the topic's videos ([SchedulingChildFragment]). */
class SchedulingFragment : LazyBaseFragment<FragmentSchedulingBinding>(R.layout.fragment_scheduling) {
    /** The tabs' dates. */
    val tabList: MutableList<String> = mutableListOf()
    private val dayList = mutableListOf<String>()
    val fragmentList: MutableList<Fragment> = mutableListOf()
    val fragmentAdapter by lazy { LFragmentAdapter(requireActivity()) }

    /** The dates (MM-dd) of this week's days 0..[last], Monday first. */
    fun getDatesOfWeek(last: Int): List<String> {
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        return (0..last).map { monday.plusDays(it.toLong()).format(DateTimeFormatter.ofPattern("MM-dd")) }
    }

    /** Adds the name of the next tab's day. */
    fun addDay(name: String) {
        dayList += name
    }

    override fun initBind() {
        mBinding.pagerScheduling.adapter = fragmentAdapter
        mBinding.tabScheduling.setupTabs(mBinding.pagerScheduling) {
            dayList.mapIndexed { i, day -> day + "\n" + tabList.getOrElse(i) { "" } }
        }
        mBinding.stateScheduling.onRefresh {
            scopeNetLife { TopicListLoader(mBinding, this@SchedulingFragment).load(this) }.catch(SchedulingErrorHandler(mBinding))
        }.showLoading()
    }
}
