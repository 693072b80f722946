/*
 * Binds a download row from the DBDownLoadBean stored as m; when m is null the method returns at
 * once and every view keeps its previous content.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.DBDownLoadBean
import com.zenrolin.jianying.R
import formatting.formatSize

/** A download's row: the video and episode, its progress, and its state (with size and speed while it downloads). */
abstract class DownloadingItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)
    @JvmField val pbDown: ProgressBar = root.findViewById(R.id.pb_down)
    @JvmField val tvState: TextView = root.findViewById(R.id.tv_state)

    var m: DBDownLoadBean? by variable(BR.m)

    override fun executeBindings() {
        val bean = m ?: return
        tvTitle.text = "${bean.videoTitle} ${bean.seriesName}"
        // Progress goes straight to the bar, which clamps it to 0 up to its max.
        pbDown.progress = bean.progress
        // Only state 3 adds detail, as "<state> <current>/<total> <speed>", with both counts
        // passed through formatSize; every other state shows just its name.
        tvState.text = if (bean.downState == 3) "${bean.stateName} ${bean.currentCount.formatSize()}/${bean.totalCount.formatSize()} ${bean.downSpeed}" else bean.stateName
    }
}

class DownloadingItemBindingImpl(component: DataBindingComponent?, root: View) : DownloadingItemBinding(component, root)
