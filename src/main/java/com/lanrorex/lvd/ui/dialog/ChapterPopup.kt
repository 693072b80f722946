package com.lanrorex.lvd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lanrorex.lvd.bean.SearchRuleChapterData
import com.lanrorex.lvd.bean.SearchRuleData
import com.lanrorex.lvd.databinding.ChapterPopupBinding
import com.lxj.xpopup.core.BottomPopupView
import com.zenrolin.jianying.R

/** The table of contents of a comic or novel: its chapters, the one being read selected; a chapter is handed to [onSelect]. */
@SuppressLint("ViewConstructor")
class ChapterPopup(context: Context, val data: SearchRuleData, val onSelect: (position: Int) -> Unit) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.chapter_popup

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<ChapterPopupBinding>(popupImplView)!!
        binding.recyclerChapter.linear().setup {
            addType<SearchRuleChapterData>(R.layout.chapter_popup_item)
            onClick(R.id.item_chapter, block = ChapterSelectAction(this@ChapterPopup))
            onBind(ChapterPopupBinder(this, this@ChapterPopup))
        }.models = data.chapters
        binding.recyclerChapter.scrollToPosition(data.chapterPos)
    }
}

/** A chapter picked in [popup]: it becomes the one read, the reader goes there, the popup closes. */
class ChapterSelectAction(private val popup: ChapterPopup) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        popup.data.chapterPos = holder.modelPosition
        popup.onSelect(holder.modelPosition)
        popup.dismiss()
    }
}
