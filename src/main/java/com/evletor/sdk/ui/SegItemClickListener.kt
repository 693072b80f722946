package com.evletor.sdk.ui

import android.view.View
import com.dld.view.SegmentedControlItem
import com.dld.view.SegmentedControlView

/** 节日头像 shows the stickers, 人像抠图 the cut-out switch and its colours. */
class SegItemClickListener(private val activity: MeijHeadDayActivity) : SegmentedControlView.OnSegItemClickListener {
    override fun onItemClick(item: SegmentedControlItem?, position: Int) {
        activity.ll_head.visibility = if (position == 0) View.VISIBLE else View.GONE
        activity.fl_koutu.visibility = if (position == 1) View.VISIBLE else View.GONE
    }
}
