/*
 * Click handler for the details title row that toggles whether the current video is collected. It
 * deletes or saves playModel.collectBean through LocalDataManager, flips activity.isCollect, and
 * then copies that flag onto the smallCollect view's selected state.
 */
package com.lanrorex.lvd.ui.player

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.databinding.DeatilsTitleItemBinding
import com.zenrolin.jianying.R
import app.storage.LocalDataManager

class CollectToggleClick(
    private val activity: PlayerActivity
) : kotlin.Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (holder.itemViewType != R.layout.deatils_title_item) return
        val binding: DeatilsTitleItemBinding = (holder.viewBinding as DeatilsTitleItemBinding?)
            ?: DeatilsTitleItemBinding.bind(holder.itemView).also { holder.viewBinding = it }
        if (activity.isCollect) {
            LocalDataManager.deleteCollectByVideoId(activity.playModel.collectBean.videoId)
            activity.isCollect = false
        } else {
            // createTime is stored in whole seconds, truncated to Int; for example, 12345678 ms
            // becomes 12345.
            activity.playModel.collectBean.createTime = (System.currentTimeMillis() / 1000).toInt()
            LocalDataManager.saveCollect(activity.playModel.collectBean)
            activity.isCollect = true
        }
        binding.smallCollect.isSelected = activity.isCollect
    }
}
