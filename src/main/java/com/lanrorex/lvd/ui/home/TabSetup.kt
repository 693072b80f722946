/*
 * Holds helpers shared by the tab pages. setupTabs links a KDTabLayout to a ViewPager2 with a
 * rounded rect indicator and colour-morphing text tabs, and loadTypes fetches the video
 * categories. Titles are passed as a function, not a list, so a caller can hand over a list that
 * fills later. Once it is filled, the caller calls notifyDataSetChanged so the layout asks
 * getTabCount and createTab again, as HomeFragment and RankFragment do.
 */
package com.lanrorex.lvd.ui.home

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.manager.g
import com.drake.net.Get
import com.lanrorex.lvd.bean.Type
import com.welvivio.core.weight.kdtablelayout.DensityUtils
import com.welvivio.core.weight.kdtablelayout.KDTabAdapter
import com.welvivio.core.weight.kdtablelayout.KDTabLayout
import com.welvivio.core.weight.kdtablelayout.RectIndicator
import com.welvivio.core.weight.kdtablelayout.widget.KDTab
import com.welvivio.core.weight.kdtablelayout.widget.tab.KDColorMorphingTextTab
import com.zenrolin.jianying.R
import kotlinx.coroutines.CoroutineScope
import store.AppStore

/** Tabs over [pager], one per title (read again when the tabs are made anew); a tap turns to its page. */
fun KDTabLayout.setupTabs(pager: ViewPager2, titles: () -> List<String>) {
    setTabMode(2)
    setContentAdapter(object : KDTabAdapter() {
        override fun createIndicator() = RectIndicator(this@setupTabs).apply {
            tabBackground = ContextCompat.getColor(context, R.color.color_EEE)
            tabRadius = DensityUtils.dpToPx(context, 6f)
            tabBorderWidth = DensityUtils.dpToPx(context, 4f)
        }

        // titles() is evaluated again for each tab, and the position stays below the count
        // getTabCount read from the same function.
        override fun createTab(position: Int): KDTab = KDColorMorphingTextTab(context, titles()[position]).apply {
            horizontalPadding = 14f
            selectedTextSize = 16f
            selectedTextColor = ContextCompat.getColor(context, R.color.color_blue)
            normalTextColor = ContextCompat.getColor(context, R.color.black)
            setOnClickListener {
                // false makes the pager jump without a scroll animation; the tab layout is then
                // moved to the same index.
                pager.setCurrentItem(position, false)
                this@setupTabs.setCurrentItem(position)
            }
        }

        // Read each time the layout asks, so the count matches the titles list at that moment.
        override fun getTabCount() = titles().size
    })
    setViewPager2(pager)
}

/** The video categories (推荐 first), kept for the search's pages too. */
suspend fun CoroutineScope.loadTypes(): List<Type> =
    Get<List<Type>>("/api.php/v1.home/types") { g.d(this) }.await().also { AppStore.searchTypes = it }
