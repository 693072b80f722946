package com.lanrorex.lvd.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.AdConfig
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.Status
import com.google.gson.Gson
import com.lanrorex.lvd.App
import com.lanrorex.lvd.bean.Banner
import com.lanrorex.lvd.bean.HomeBean
import com.lanrorex.lvd.bean.Vod
import com.lanrorex.lvd.bean.UserInfo
import com.lanrorex.lvd.ui.LvdTest
import com.lanrorex.lvd.ui.MainActivity
import com.lanrorex.lvd.ui.classify.ClassifyActivity
import com.lanrorex.lvd.ui.classify.MoreActivity
import com.lanrorex.lvd.ui.comic.ComicListActivity
import com.lanrorex.lvd.ui.comic.SearchComicActivity
import com.lanrorex.lvd.ui.find.FindFragment
import com.lanrorex.lvd.ui.live.LiveActivity
import com.lanrorex.lvd.ui.texts
import com.tornerix.android.tv.launch
import com.zenrolin.jianying.R
import converter.JsonConverter
import net.NetHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.LvdServer
import store.AppStore
import java.util.concurrent.CopyOnWriteArrayList

/** The home feed, rank tab, category filter, "more" lists, weekly schedule and discover tab, over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedTest : LvdTest() {
    /** The stand-in, noting each request's path and parameters. */
    open class RecordingServer : LvdServer() {
        /**
         * A copy-on-write list, since the server records from its own threads while the test reads
         * it.
         */
        val asked = CopyOnWriteArrayList<Map<String, String>>()

        /**
         * Each request is recorded as its query plus a "path" entry, after the reply is built and
         * whether or not it is null; a query parameter named "path" would be overwritten by the
         * path.
         */
        override fun answer(path: String, query: Map<String, String>): String? = super.answer(path, query).also { asked += query + ("path" to path) }
    }

    /**
     * The cast holds because connect swaps in a RecordingServer before each test, and the tests
     * that swap again also use a subclass of it.
     */
    private val recorder get() = server as RecordingServer

    /**
     * LvdTest's setup runs before this one, so its server is stopped here and replaced.
     */
    @Before fun connect() {
        server.stop()
        server = RecordingServer()
        NetHelper.init(ApplicationProvider.getApplicationContext<App>(), JsonConverter(), hosts(server.url()))
    }

    /**
     * A matching view is kept even when hidden, but children are searched only under visible
     * groups.
     */
    private fun <V : View> View.all(type: Class<V>): List<V> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        if (this is ViewGroup && visibility == View.VISIBLE) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList()

    /**
     * first throws when no visible list has the id, which fails the test.
     */
    private fun View.list(id: Int) = all(RecyclerView::class.java).first { it.id == id }

    /**
     * Empty when the adapter has no models; any model that is not a Vod fails the cast.
     */
    private fun names(list: RecyclerView) = list.bindingAdapter.models.orEmpty().map { (it as Vod).vod_name }

    /**
     * Each call takes the next started intent off the shadow, so it is called once per expected
     * start.
     */
    private fun started(from: android.app.Activity): Intent = shadowOf(from).nextStartedActivity

    private fun assertPlayer(intent: Intent, vodId: Int) {
        assertEquals("com.lanrorex.lvd.ui.player.PlayerActivity", intent.component!!.className)
        assertEquals(vodId, intent.getIntExtra("vodId", -1))
    }

    @Test
    fun homeFeedOfACategory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The hot section's title appearing shows the home data has been bound.
        waitFor { root.all(TextView::class.java).any { it.text == "热播" } }
        assertTrue(texts(root).containsAll(listOf("推荐", "电影", "电视剧", "动漫", "综艺")))
        // The category names also land in AppStore.searchTypes, in tab order.
        assertEquals(listOf("推荐", "电影", "电视剧", "动漫", "综艺"), AppStore.searchTypes.map { it.type_name })
        val feed = root.list(R.id.recycler_home).bindingAdapter.models!!
        // The first feed model is the header, carrying three banners without ads.
        assertEquals(3, (feed[0] as HomeBean).banners.size)
        assertTrue(texts(root).contains("星际远航"))
        // the hot section, hottest first; a tap opens the player with the video's id
        val hot = root.list(R.id.rec_home_item)
        // The first tapped entry opens the player with id 201.
        assertEquals(listOf("山河故人", "星际远航", "长安夜行"), names(hot).take(3))
        hot.getChildAt(0).performClick()
        assertPlayer(started(activity), 201)
        root.all(TextView::class.java).first { it.id == R.id.tv_more }.performClick()
        val more = started(activity)
        assertEquals(MoreActivity::class.java.name, more.component!!.className)
        // The hot section's more button passes typeId 0 and hotvod 1.
        assertEquals(listOf(0, 1), listOf(more.getIntExtra("typeId", -1), more.getIntExtra("hotvod", -1)))
        // the category filter opens on the chosen category
        (activity.findViewById<View>(R.id.tab_home).all(TextView::class.java).first { it.text == "电影" }.parent as View).performClick()
        // Selecting the category tab is checked through the recorded request carrying type_id 1,
        // not through the view.
        waitFor { recorder.asked.any { it["path"] == "/api.php/v1.home/data" && it["type_id"] == "1" } }
        activity.findViewById<View>(R.id.tv_home_classify).performClick()
        // The classify button then opens the filter with the selected category's typeId 1.
        assertEquals(1, started(activity).getIntExtra("typeId", -1))
    }

    @Test
    fun adsJoinTheFeedUnlessVip() {
        // LvdTest's setup does not reset this flag, so the test sets it back at its end.
        AdConfig.adHomeNative = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for three feed items shows the home reply has been bound.
        waitFor { activity.window.decorView.all(RecyclerView::class.java).any { it.id == R.id.recycler_home && it.adapter?.itemCount == 3 } }
        val feed = activity.window.decorView.list(R.id.recycler_home).bindingAdapter.models!!
        // With ads on, a fourth banner of type 2 follows the three of type 1, and every item after
        // the header carries an ad.
        assertEquals(listOf(1, 1, 1, 2), (feed[0] as HomeBean).banners.map(Banner::type))
        assertTrue(feed.drop(1).all { (it as com.lanrorex.lvd.bean.VerLand).ad != null })

        // A signed-in user with a large vip value is treated as a member, so the same feed shows
        // only the three plain banners.
        AppStore.saveUser(Gson().fromJson("{\"vip\":\"999999999\"}", UserInfo::class.java))
        val vip = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { vip.window.decorView.all(RecyclerView::class.java).any { it.id == R.id.recycler_home && it.adapter?.itemCount == 3 } }
        val plain = vip.window.decorView.list(R.id.recycler_home).bindingAdapter.models!!
        assertEquals(3, (plain[0] as HomeBean).banners.size)
        AdConfig.adHomeNative = false
    }

    @Test
    fun rankTabListsEachCategoryHottestFirst() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Item id 1 is the rank tab.
        activity.mBinding.mainNav.selectedItemId = 1
        val root = activity.window.decorView
        waitFor { root.all(RecyclerView::class.java).any { it.id == R.id.recycler_content && it.adapter?.itemCount ?: 0 > 0 } }
        assertTrue(texts(root).containsAll(listOf("排行榜", "电影", "综艺", "最热", "最新")))
        assertEquals(listOf("星际远航", "长安夜行", "深海救援"), names(root.list(R.id.recycler_content)).take(3))
    }

    @Test
    fun filterChoicesChangeTheRequestAndTheList() {
        // The filter screen opens on category 1.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClassifyActivity::class.java).putExtra("typeId", 1)
        val activity = Robolectric.buildActivity(ClassifyActivity::class.java, intent).setup().get()
        val content = activity.mBinding.recyclerContent
        waitFor { content.adapter!!.itemCount == 12 }
        // The first page asks with the default filter and page 1, and brings 12 films.
        assertEquals(mapOf("type" to "电影", "area" to "全部", "year" to "全部", "rank" to "最热", "page" to "1"), lastContentQuery())
        // paging: the end of the list asks for page 2
        content.scrollToPosition(11)
        // The second page adds 6 more, giving 18.
        waitFor { content.adapter!!.itemCount == 18 }
        assertEquals("2", lastContentQuery()["page"])

        // Taps the first visible text with that name inside a filter row.
        fun choose(row: RecyclerView, name: String) = row.all(TextView::class.java).first { it.text == name }.performClick()
        choose(activity.mBinding.recyclerArea, "日本")
        // Each wait checks both the request and the list size, since the query is recorded before
        // its reply reaches the list: area gives 4 films, adding the year gives 1, clearing the
        // area gives 6, clearing both gives 12 again.
        waitFor { lastContentQuery()["area"] == "日本" && content.adapter!!.itemCount == 4 }
        assertEquals(listOf("海边的夏天", "沙漠花园", "回声", "晨光"), names(content))
        choose(activity.mBinding.recyclerYear, "2023")
        waitFor { lastContentQuery()["year"] == "2023" && content.adapter!!.itemCount == 1 }
        assertEquals(listOf("回声"), names(content))
        choose(activity.mBinding.recyclerArea, "全部")
        waitFor { lastContentQuery()["area"] == "全部" && content.adapter!!.itemCount == 6 }
        choose(activity.mBinding.recyclerYear, "全部")
        waitFor { lastContentQuery()["year"] == "全部" && content.adapter!!.itemCount == 12 }
        assertEquals(listOf("星际远航", "长安夜行", "深海救援"), names(content).take(3))
        choose(activity.mBinding.recyclerRank, "最新")
        // The rank change keeps the count, so the wait is for the refresh to end instead.
        waitFor { lastContentQuery()["rank"] == "最新" && !activity.mBinding.refreshContent.isRefreshing }
        assertEquals(listOf("星际远航", "深海救援", "旧城谣"), names(content).take(3))
        // The header joins type, area, year and rank with " · ".
        assertEquals("电影 · 全部 · 全部 · 最新", activity.mBinding.tvTypeCount.text.toString())
        content.getChildAt(0).performClick()
        assertPlayer(started(activity), (content.bindingAdapter.models!![0] as Vod).vod_id)
    }

    @Test
    fun cachedRepliesAnswerWhileValidAndEachFilterHasItsOwn() {
        // A cache time of 3600 lets replies be reused within this test.
        AppStore.cacheTime = 3600
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClassifyActivity::class.java).putExtra("typeId", 1)
        val activity = Robolectric.buildActivity(ClassifyActivity::class.java, intent).setup().get()
        val content = activity.mBinding.recyclerContent
        waitFor { content.adapter!!.itemCount == 12 }
        activity.mBinding.recyclerArea.all(TextView::class.java).first { it.text == "日本" }.performClick()
        waitFor { content.adapter!!.itemCount == 4 }
        activity.mBinding.recyclerArea.all(TextView::class.java).first { it.text == "全部" }.performClick()
        waitFor { content.adapter!!.itemCount == 12 }
        // Only two content requests go out: returning to the first filter is answered from cache,
        // while the new area needed its own request.
        assertEquals(listOf("全部", "日本"), recorder.asked.filter { it["path"] == "/api.php/v1.classify/content" }.map { it["area"] })
    }

    @Test
    fun aFilterChosenWhileTheNextPageLoadsListsOnlyItsOwnFilms() {
        // The server from connect is stopped and replaced by one that delays page 2 by 500 ms
        // after recording it.
        server.stop()
        // page 2 answers late: after the new filter's request has gone out, and before its answer
        server = object : RecordingServer() {
            override fun answer(path: String, query: Map<String, String>): String? =
                super.answer(path, query).also { if (query["page"] == "2") Thread.sleep(500) }
        }
        NetHelper.init(ApplicationProvider.getApplicationContext<App>(), JsonConverter(), hosts(server.url()))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClassifyActivity::class.java).putExtra("typeId", 1)
        val activity = Robolectric.buildActivity(ClassifyActivity::class.java, intent).setup().get()
        val content = activity.mBinding.recyclerContent
        waitFor { content.adapter!!.itemCount == 12 }
        content.scrollToPosition(11)
        // Page 2 shows as asked at once, while its reply is still held back, so the filter tap
        // lands inside the delay.
        waitFor { lastContentQuery()["page"] == "2" }
        activity.mBinding.recyclerArea.all(TextView::class.java).first { it.text == "日本" }.performClick()
        // the list settles at the filter's 4 films (6 of page 2 before them, were the late page let in)
        waitFor { content.adapter!!.itemCount == 4 || content.adapter!!.itemCount == 10 }
        assertEquals(listOf("海边的夏天", "沙漠花园", "回声", "晨光"), names(content))
        // The new filter's request starts again from page 1.
        assertEquals("1", recorder.asked.first { it["area"] == "日本" }["page"])
    }

    /**
     * The latest filter request's query without the "path" entry; last throws if there was none.
     */
    private fun lastContentQuery() = recorder.asked.last { it["path"] == "/api.php/v1.classify/content" } - "path"

    @Test
    fun moreListPagesThroughASection() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoreActivity::class.java).putExtra("typeId", 1).putExtra("hotvod", 1)
        val activity = Robolectric.buildActivity(MoreActivity::class.java, intent).setup().get()
        val list = activity.mBinding.recyclerMore
        waitFor { list.adapter!!.itemCount == 12 }
        // The more screen's title is the category name, and it pages from 12 to 18 like the
        // filter.
        assertEquals("电影", activity.mBinding.barMore.titleView.text.toString())
        assertEquals(listOf("星际远航", "长安夜行"), names(list).take(2))
        list.getChildAt(0).performClick()
        assertPlayer(started(activity), 101)
        list.scrollToPosition(11)
        waitFor { list.adapter!!.itemCount == 18 }
    }

    @Test
    fun weekTabsFromTopicsAndATopicsVideos() {
        val fragment = launch(SchedulingFragment::class.java)
        val root = fragment.requireView()
        // Two scheduled videos for the first day show the topics have loaded.
        waitFor { root.all(RecyclerView::class.java).any { it.id == R.id.recycler_scheduling && it.adapter?.itemCount == 2 } }
        val tabs = root.findViewById<View>(R.id.tab_scheduling).all(TextView::class.java).map { it.text.toString() }
        // Each tab shows a day name and a date on two lines, and the dates come from the
        // fragment's own getDatesOfWeek(6).
        assertEquals(listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日"), tabs.map { it.substringBefore("\n") })
        assertEquals(fragment.getDatesOfWeek(6), tabs.map { it.substringAfter("\n") })
        assertEquals(listOf("山河故人", "侦探事务所"), names(root.list(R.id.recycler_scheduling)))
        (root.findViewById<View>(R.id.tab_scheduling).all(TextView::class.java)[2].parent as View).performClick()
        waitFor { texts(root).contains("小镇魔法师") }
        // Tapping the third tab asks topic details with type ids "301,302" and shows that topic's
        // video.
        assertEquals("301,302", recorder.asked.last { it["path"] == "/api.php/v1.topics/topicDetails" }["type_ids"])
    }

    @Test
    fun scheduleShowsTheErrorStateWhenTheTopicsFail() {
        server.stop()
        val fragment = launch(SchedulingFragment::class.java)
        waitFor { fragment.mBinding.stateScheduling.status == Status.ERROR }
        assertTrue(texts(fragment.requireView()).contains("加载失败，点击重试"))
    }

    @Test
    fun discoverTilesOpenTheirScreens() {
        val fragment = launch(FindFragment::class.java)
        val host = fragment.requireActivity()
        // Each tile opens its screen; screens not imported are compared by class name string.
        for ((tile, screen) in listOf(R.id.iv_live to LiveActivity::class.java.name, R.id.iv_novel to "com.lanrorex.lvd.ui.novel.NovelListActivity",
            R.id.iv_comic to "com.lanrorex.lvd.ui.comic.ComicListActivity", R.id.iv_game to "com.lanrorex.lvd.ui.game.GameActivity")) {
            fragment.requireView().findViewById<View>(tile).performClick()
            assertEquals(screen, started(host).component!!.className)
        }
        // The short-video tile only shows a toast.
        fragment.requireView().findViewById<View>(R.id.iv_short).performClick()
        assertEquals("敬请期待~", ShadowToast.getTextOfLatestToast())
        // the comic screen's recommendations: a comic opens the comic search with its title
        val comics = Robolectric.buildActivity(ComicListActivity::class.java).setup().get()
        val list = comics.window.decorView.list(R.id.recycler_comic)
        // Nine adapter items and at least three laid-out rows are needed, since rows 0 and 2 are
        // tapped.
        waitFor { list.adapter!!.itemCount == 9 && list.childCount > 2 }
        assertTrue(texts(list).containsAll(listOf("热门漫画", "星海漫游", "长夜侦探")))
        // A comic row passes its title as the search query.
        list.getChildAt(2).performClick()
        assertEquals("长夜侦探", started(comics).getStringExtra("mQuery"))
        list.getChildAt(0).performClick()
        assertEquals(SearchComicActivity::class.java.name, started(comics).component!!.className)
    }
}
