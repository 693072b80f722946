/*
 * Shows a video's play sources in a bottom list, built through sourceRows, which SourceRightPopup
 * also uses. The two popups differ only in which sources are marked: here those whose name equals
 * sourceName, there those flagged checkSource. Taps go to the click object given, here a
 * SourcePopupItemClick holding this popup.
 */
package com.lanrorex.lvd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.welvivio.video.bean.PlayBean
import com.zenrolin.jianying.R

/** The sources of a video, [sourceName] marked; a pick goes to [callback] as (source index, episode index). */
@SuppressLint("ViewConstructor")
class SourcePopup(
    context: Context,
    private val sourceList: List<PlayBean.SourceBean>,
    private val sourceName: String,
    val callback: (Int, Int) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.popup_source

    override fun onCreate() {
        super.onCreate()
        // Matches by name: if several sources share that name each is shown selected, and if none
        // matches no row is.
        sourceRows(popupImplView.findViewById(R.id.recycler_source), sourceList, SourcePopupItemClick(this)) { it.sourceName == sourceName }
    }
}

/** Lists [sources] as rows, [marked] ones selected, each tap going to [click]. */
internal fun sourceRows(
    recycler: RecyclerView,
    sources: List<PlayBean.SourceBean>,
    click: Function2<com.drake.brv.BindingAdapter.BindingViewHolder, Int, Unit>,
    marked: (PlayBean.SourceBean) -> Boolean
) {
    recycler.linear().setup {
        addType<PlayBean.SourceBean>(R.layout.video_source_item)
        // Runs each time a row is bound, so the selected look follows `marked` whenever rows are
        // rebound.
        onBind {
            val source = getModel<PlayBean.SourceBean>()
            (itemView as TextView).text = source.sourceName
            itemView.isSelected = marked(source)
        }
        // The click listens on R.id.item_source, so video_source_item must carry that id.
        onClick(R.id.item_source, block = click)
    }.models = sources
}
