/*
 * Builds a RecyclerView inside a Robolectric activity, with a linear layout and a BindingAdapter
 * holding one String and one Int, then checks the bound holders and the clicks. addType maps each
 * model class to a layout. onBind fills in text through the binding class that fits the model.
 * onClick registers a handler for one view id. Measure and layout are called by hand, because the
 * holders looked up afterwards are created only in a layout pass.
 */
package com.drake.brv

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.databinding.ChapterPopupItemBinding
import com.lanrorex.lvd.databinding.SearchContentItemBinding
import com.zenrolin.jianying.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A list of two model types: each gets its layout and binding with the model set, and a tap reports the model. */
@RunWith(RobolectricTestRunner::class)
class BindingAdapterTest {
    @Test
    fun bindsTwoTypesAndReportsClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        val clicked = mutableListOf<Any>()
        list.linear().setup {
            // A String model gets the search item layout and an Int gets the chapter layout; the
            // layout id also serves as the view type, as asserted below.
            addType<String>(R.layout.search_content_item)
            addType<Int>(R.layout.chapter_popup_item)
            onBind {
                // getModel returns the model at this holder's position; the when picks the binding
                // class that matches the layout chosen for that model.
                when (val model = getModel<Any>()) {
                    is String -> getBinding<SearchContentItemBinding>().title.text = model
                    is Int -> getBinding<ChapterPopupItemBinding>().tvChapter.text = "第${model}章"
                }
            }
            // The handler is bound to views with the id item_chapter only.
            onClick(R.id.item_chapter) { clicked.add(getModel()) }
        }.models = listOf("剧集", 2)
        // A fixed 480×800 measure and layout, so both rows are created and bound before they are
        // looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        val first = list.findViewHolderForAdapterPosition(0) as BindingAdapter.BindingViewHolder
        val second = list.findViewHolderForAdapterPosition(1) as BindingAdapter.BindingViewHolder
        assertEquals(R.layout.search_content_item, first.itemViewType)
        // Besides the text written in onBind, the model is also set on the binding's variable
        // BR.m.
        assertEquals("剧集", (first.viewBinding as SearchContentItemBinding).getVariable<String>(BR.m))
        assertEquals("剧集", first.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("第2章", second.itemView.findViewById<TextView>(R.id.tv_chapter).text.toString())

        // Clicking the String row's item view records nothing, so the list ends up holding just
        // the Int 2.
        second.itemView.performClick()
        first.itemView.performClick()
        assertEquals(listOf<Any>(2), clicked)
    }
}
