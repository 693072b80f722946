/*
 * Binds each row of the chapter popup. It reuses the row's cached view binding, marks the row
 * selected when it holds the popup's current chapter, and registers the chapter-item click
 * handler.
 */
package com.lanrorex.lvd.ui.dialog

import android.view.View
import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.databinding.ChapterPopupItemBinding
import com.zenrolin.jianying.R
import kotlin.jvm.internal.Lambda

class ChapterPopupBinder(val adapter: BindingAdapter, val popup: ChapterPopup) :
    Lambda<Unit>(1),
    Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        with(holder) {
            // Bind the item view reflectively the first time and cache the binding on the holder
            val binding = if (viewBinding == null) {
                val bound = ChapterPopupItemBinding::class.java.getMethod(
                    "bind",
                    View::class.java
                ).invoke(null, itemView) as ChapterPopupItemBinding
                viewBinding = bound
                bound
            } else viewBinding as ChapterPopupItemBinding

            // Only the row whose modelPosition equals chapterPos is highlighted. For example,
            // chapterPos 3 selects just the fourth row.
            binding.tvChapter.isSelected = popup.data.chapterPos == holder.modelPosition
            // This registration sits inside the bind callback, so it runs again each time a row is
            // bound.
            adapter.onClick(R.id.item_chapter, block = ChapterSelectAction(popup))
        }
    }

}
