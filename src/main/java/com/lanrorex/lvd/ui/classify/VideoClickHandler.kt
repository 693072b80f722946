/*
 * Opens the player for a tapped video: the item's vod_id is packed into an Intent for
 * PlayerActivity as the vodId extra, and the activity starts it.
 */
package com.lanrorex.lvd.ui.classify

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.ClassifyContent
import com.lanrorex.lvd.ui.player.PlayerActivity
import intents.putExtras

/**
 * 视频点击事件
 */
class VideoClickHandler(
    private val activity: ClassifyActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        // The bound model is read as a ClassifyContent.Video, so the adapter must bind that type
        // at this position.
        holder.getModel<ClassifyContent.Video>().apply {
            val context: Context = activity
            // A single extra keyed vodId carries the video's vod_id.
            val params = arrayOf<Pair<String, Any?>>("vodId" to vod_id)
            val intent = Intent(context, PlayerActivity::class.java)
            // params holds one pair, so this branch always runs.
            if (params.isNotEmpty()) {
                intent.putExtras(*params)
            }
            // 非Activity上下文启动需要新任务栈
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
