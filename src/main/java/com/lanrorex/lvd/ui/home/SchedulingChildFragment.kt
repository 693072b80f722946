/*
 * Lists one schedule topic's videos in a three-column grid under pull-to-refresh.
 * TopicDetailsLoader gets the topic and the refresh layout. A tap starts PlayerActivity with the
 * tapped video's vod_id as "vodId".
 */
package com.lanrorex.lvd.ui.home

import android.content.Intent
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.lanrorex.lvd.bean.Topic
import com.lanrorex.lvd.bean.TopicDetails
import com.lanrorex.lvd.databinding.FragmentSchedulingChildBinding
import com.lanrorex.lvd.ui.player.PlayerActivity
import com.welvivio.core.base.LazyBaseFragment
import com.zenrolin.jianying.R
import intents.putExtras

/** A schedule day's videos (argument "topic"); a tap opens the player. */
class SchedulingChildFragment : LazyBaseFragment<FragmentSchedulingChildBinding>(R.layout.fragment_scheduling_child) {
    override fun initBind() {
        // Throws if the fragment was created without a Topic under "topic".
        val topic = requireArguments().getSerializable("topic") as Topic
        mBinding.recyclerScheduling.grid(3).divider(SchedulingDividerInit).setup {
            addType<TopicDetails.TopicVod>(R.layout.topic_details_item)
            onClick(R.id.item) {
                startActivity(Intent(requireContext(), PlayerActivity::class.java).putExtras("vodId" to getModel<TopicDetails.TopicVod>().vod_id))
            }
        }
        // Calling refresh() right away starts the first load when the fragment is first bound.
        mBinding.refreshScheduling.onRefresh { scope { TopicDetailsLoader(topic, this@onRefresh).load(this) } }.refresh()
    }
}
