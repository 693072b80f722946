/*
 * Loads the topic list and builds the scheduling screen from it: one tab label and one
 * SchedulingChildFragment per topic, then the adapter, pager and tab bar are refreshed. The state
 * view shows empty for no topics and content otherwise. A request failure propagates out of load
 * before any of this runs.
 */
package com.lanrorex.lvd.ui.home

import com.lanrorex.lvd.databinding.FragmentSchedulingBinding
import arguments.withArguments
import kotlinx.coroutines.CoroutineScope

/**
 * 专题列表加载协程
 */
class TopicListLoader(
    private val binding: FragmentSchedulingBinding,
    private val fragment: SchedulingFragment
) {
    suspend fun load(scope: CoroutineScope) {
        val url = "/api.php/v1.topics/topics?type_id=1"
        val topicBean = TopicListGetCoroutine(scope, url, null, TopicListConfigurator).fetch()
        val state = binding.stateScheduling
        val topics = topicBean.topics
        // With no topics the empty state shows and the tabs and pages stay untouched.
        if (topics.isEmpty()) {
            state.showEmpty(null)
        } else {
            state.showContent(null)
            // Lists are appended, never cleared, so a second load adds to them; with 7 topics
            // getDatesOfWeek receives 6.
            fragment.tabList.addAll(fragment.getDatesOfWeek(topics.size - 1))
            topics.forEach { topic ->
                fragment.addDay(topic.topic_name)
                val childFragment = SchedulingChildFragment()
                // Each child gets its own topic as the "topic" argument.
                childFragment withArguments ("topic" to topic)
                fragment.fragmentList.add(childFragment)
            }
            fragment.fragmentAdapter.setFragmentList(fragment.fragmentList)
            val mBinding = fragment.mBinding
            // A limit equal to the topic count keeps every page alive once created.
            mBinding.pagerScheduling.offscreenPageLimit = topics.size
            // Runs last, after the lists and adapter are filled, so the tab bar sees the final
            // data.
            mBinding.tabScheduling.notifyDataSetChanged()
        }
    }
}
