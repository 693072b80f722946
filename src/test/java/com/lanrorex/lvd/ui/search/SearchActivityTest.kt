/*
 * Drives the search screen against the mock server. open() starts it the way the launcher shortcut
 * does: through MainActivity, once the categories have loaded. The first test follows one query
 * from start to finish. It checks the hot list, the suggestions while typing and the results per
 * category tab. It then checks the highlighted match, the history entry, the click into the
 * player, back, and searching again from the history. The other two tests seed history rows
 * straight into the store to check how history is pruned and deduplicated, and check the empty
 * query and the notice.
 */
package com.lanrorex.lvd.ui.search

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.storage.LocalDataManager
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.models
import com.drake.spannable.span.ColorSpan
import com.drake.statelayout.Status
import com.lanrorex.lvd.bean.ConfigBean
import com.lanrorex.lvd.bean.HistoryData
import com.lanrorex.lvd.bean.SearchHistoryBean
import com.lanrorex.lvd.ui.LvdTest
import com.lanrorex.lvd.ui.MainActivity
import com.lanrorex.lvd.ui.player.PlayerActivity
import com.lanrorex.lvd.ui.texts
import com.welvivio.core.weight.html.MathView
import com.zenrolin.jianying.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import store.AppStore
import java.time.Duration
import net.NetHelper
import converter.JsonConverter

/** Search: hot words and history, suggestions while typing, one result page per category, history rules, the empty query. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest : LvdTest() {
    /**
     * Clearing searchTypes makes the wait in open() end only once this run has loaded the
     * categories, not on a list left over from an earlier test.
     */
    @Before fun host() {
        NetHelper.init(ApplicationProvider.getApplicationContext(), JsonConverter(), hosts(server.url()))
        AppStore.searchTypes = emptyList()
    }

    /** The search screen as the launcher's search_video shortcut opens it through the main shell, once the home tab has the categories. */
    private fun open(): SearchActivity {
        // The action search_video makes MainActivity start SearchActivity. Robolectric only
        // records that start, so the recorded intent is used to build the search activity by hand.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction("search_video")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { AppStore.searchTypes.isNotEmpty() }
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Lets the query's debounce pass. */
    private fun rest() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * first throws while the fragment for that category isn't attached yet, so callers wait before
     * using it.
     */
    private fun SearchActivity.page(typeId: Int) = supportFragmentManager.fragments.filterIsInstance<SearchFragment>().first { it.type.type_id == typeId }
        .requireView().findViewById<RecyclerView>(R.id.recycler_search)

    @Test
    fun typeSearchAndOpenAResult() {
        val activity = open()
        val b = activity.mBinding
        // The first entry is the heading row; the rest are the hot words in the order the server
        // sends them.
        val hot = listOf("热门搜索", "山河故人", "星际远航", "长安夜行", "星际远航动画版", "深海救援", "欢乐周末", "侦探事务所", "海边的夏天")
        waitFor { texts(b.recyclerSearchHot) == hot }

        // After the debounce, the suggestions list the words that contain the typed text, and the
        // cancel button turns into a search button while there is text.
        b.editQuery.setText("星际")
        rest()
        waitFor { b.stateTip.status == Status.CONTENT }
        assertEquals(listOf("星际远航", "星际远航动画版"), texts(b.recyclerSearchTip))
        assertEquals("搜索", b.tvSearchCancel.text.toString())

        // The keyboard's search action submits the query just as the search button does.
        b.editQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        rest()
        assertTrue(b.llContent.isShown)
        assertEquals(listOf("全部", "电影", "电视剧", "动漫", "综艺"), texts(b.tabSearch))
        // Waits until each of the five category ids 0 to 4 has a fragment and its list has models,
        // because results reach each tab on its own.
        waitFor { (0..4).all { id -> activity.supportFragmentManager.fragments.any { it is SearchFragment && it.type.type_id == id } && activity.page(id).models != null } }
        // The results are split by category: id 0 holds both titles, 1 the film, 3 the animated
        // one, and 2 nothing.
        assertEquals(listOf("星际远航", "星际远航动画版"), texts(activity.page(0)))
        assertEquals(listOf("星际远航"), texts(activity.page(1)))
        assertEquals(listOf("星际远航动画版"), texts(activity.page(3)))
        assertEquals(0, activity.page(2).adapter!!.itemCount)
        assertFalse((activity.page(0).parent as PageRefreshLayout).isRefreshing)
        // The second result's title carries a single ColorSpan over characters 0 to 2, which is
        // the two-character query at the start of the title.
        val title = activity.page(0).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TextView>(R.id.title).text as Spanned
        val span = title.getSpans(0, title.length, ColorSpan::class.java).single()
        assertEquals(0 to 2, title.getSpanStart(span) to title.getSpanEnd(span))
        // Submitting saved the query as the only history entry.
        assertEquals(listOf("星际"), LocalDataManager.getSearchHistories().map { it.name })

        (b.tabSearch.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // A click on the second tab moves the pager to item 1; page(0) is still the first
        // category's list, so its second result can be clicked below.
        assertEquals(1, b.pagerSearch.currentItem)
        // Clicking that result starts PlayerActivity with its id, 301, as the vodId extra.
        activity.page(0).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(301, player.getIntExtra("vodId", 0))

        // back clears the query: the hot list again, the word now in the history above it
        activity.onBackPressedDispatcher.onBackPressed()
        rest()
        // The history group and its heading now come before the hot words, holding the one saved
        // word.
        waitFor { texts(b.recyclerSearchHot) == listOf("搜索历史", "星际") + hot }
        assertFalse(b.llContent.isShown)

        // The first hot row holds its own nested list of history words. Clicking its first word
        // puts that word back in the box, and after the debounce the results show again.
        b.recyclerSearchHot.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_search_record)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("星际", b.editQuery.text.toString())
        rest()
        assertTrue(b.llContent.isShown)
    }

    /**
     * Checks the history limits: no second row for a word already saved, and only the twelve
     * newest rows shown.
     */
    @Test
    fun historyKeepsOneRowPerWordAndTheTwelveNewest() {
        val box = LocalDataManager.boxStore!!.boxFor(SearchHistoryBean::class.java)
        // Saves the words w0 to w12 with rising times, so w12 is the newest and w0 the oldest.
        for (i in 0..12) box.put(SearchHistoryBean(name = "w$i", createTime = 1000L + i))
        // A row with tag 1 and the newest time; it must stay out of the search history shown
        // below.
        box.put(SearchHistoryBean(name = "other", createTime = 5000L, tag = 1))
        val activity = open()
        // Searching again for a word already saved leaves the count at 14 (13 + 1), so the
        // existing row is reused, not copied.
        activity.getSearchData("w0")
        assertEquals(14, box.count())
        activity.showHot()
        val history = activity.mBinding.recyclerSearchHot.models!![0] as HistoryData
        // Expected list: w0, just searched again, then w12 down to w2. That makes 1 + 11 = 12
        // entries; w1, now the oldest, drops out, and the tag 1 row is not shown.
        assertEquals(listOf("w0") + (12 downTo 2).map { "w$it" }, history.list.map { it.name })
    }

    @Test
    fun emptyQueryIsRefusedAndTheNoticeShows() {
        // With searchShow set, searchContent is handed to a MathView inside frWeb as its display
        // text.
        AppStore.notice = ConfigBean.Tongzhi(searchShow = true, searchContent = "<p>搜索公告</p>")
        val activity = open()
        val b = activity.mBinding
        assertEquals("<p>搜索公告</p>", (b.frWeb.getChildAt(0) as MathView).displayText)

        // An empty query gives a toast asking for input, opens no results and saves nothing to
        // history.
        b.editQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        rest()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertFalse(b.llContent.isShown)
        assertTrue(LocalDataManager.getSearchHistories().isEmpty())
        // With the box empty, the cancel button closes the screen.
        b.tvSearchCancel.performClick()
        assertTrue(activity.isFinishing)
    }
}
