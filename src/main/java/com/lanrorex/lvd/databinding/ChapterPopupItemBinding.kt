/*
 * Binds one chapter row: the binding's tv_chapter text view shows the title of the model stored
 * under BR.m.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.SearchRuleChapterData
import com.zenrolin.jianying.R

abstract class ChapterPopupItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val tvChapter: TextView = root.findViewById(R.id.tv_chapter)

    var m: Any? by variable(BR.m)

    /**
     * A null model, or one that is not SearchRuleChapterData, skips the assignment, so the row
     * keeps whatever title it showed before.
     */
    override fun executeBindings() {
        (m as? SearchRuleChapterData)?.let { tvChapter.text = it.chapterTitle }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ChapterPopupItemBinding = bindView(view)
    }
}

class ChapterPopupItemBindingImpl(component: DataBindingComponent?, root: View) : ChapterPopupItemBinding(component, root)
