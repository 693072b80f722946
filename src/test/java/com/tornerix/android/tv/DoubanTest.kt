/*
 * Checks the Douban home rows and one category's pages against the local DoubanServer, then
 * against what Hawk cached. Each test points doubanApi at the server, launches a fragment and
 * idles the main looper with waitFor until the adapter holds the expected count. The cache tests
 * put Hawk entries in first and launch without waiting, so whatever shows at once must come from
 * the cache. The names and scrollToEnd helpers read titles and trigger the next page.
 */
package com.tornerix.android.tv

import android.preference.PreferenceManager
import androidx.core.os.bundleOf
import com.github.catvod.utils.Prefs
import com.orhanobut.hawk.Hawk
import com.tornerix.android.tv.bean.CacheBean
import com.tornerix.android.tv.bean.CacheHomeBean
import com.tornerix.android.tv.bean.CommonVideoVo
import com.tornerix.android.tv.ui.activity.CollectActivity
import com.tornerix.android.tv.ui.fragment.NewHomeTypeFragment
import com.tornerix.android.tv.ui.fragment.NewTypeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.DoubanServer

/** T4: Douban home rows and the category browser, from the Douban stand-in and then from the cache. */
@RunWith(RobolectricTestRunner::class)
class DoubanTest : TvTest() {
    private val server = DoubanServer()

    /**
     * Runs before every test and before any launch. The failure test swaps this value in the
     * middle of a test and the next page follows it, so the base URL is read again for each page
     * request.
     */
    @Before fun setting() = Prefs.put("doubanApi", server.url())

    @After fun stop() = server.stop()

    private fun NewTypeFragment.names() = adapter.items.map { it.movName }

    /**
     * Scrolls to the last item and idles the main looper once, since a condition of true returns
     * after the first idle. It then calls onScrolled with a dy of 1 directly, so the custom
     * scroller sees a downward move at the list's end and asks for the next page.
     */
    private fun NewTypeFragment.scrollToEnd() {
        binding.recycler.scrollToPosition(adapter.itemCount - 1)
        waitFor { true }
        mCustomScroller.onScrolled(binding.recycler, 0, 1)
    }

    @Test fun homeRowsFromServerThenFromCache() {
        val home = launch(NewHomeTypeFragment::class.java)
        waitFor { home.adapter.sections.size == 6 }
        assertEquals(listOf("热门", "国产剧", "美剧", "韩剧", "日剧", "港剧"), home.adapter.sections.map { it.title })
        assertEquals(6, home.adapter.sections[0].commonVideoVos.size)
        assertEquals(listOf("繁花似锦", "长街少年", "小城故事"), home.adapter.sections[1].commonVideoVos.map { it.movName })
        // The home rows are cached under 主页 with one entry per section, and that cache is what the
        // second launch relies on once the server is stopped.
        assertEquals(6, Hawk.get<CacheHomeBean>("主页").cacheHomeDateBean.size)

        server.stop()
        // There is no waitFor here, so the six rows must already be present when launch returns,
        // with the server down.
        val again = launch(NewHomeTypeFragment::class.java)
        assertEquals(6, again.adapter.sections.size)
        assertEquals("山河故梦", again.adapter.sections[0].commonVideoVos[0].movName)
    }

    @Test fun categoryPagesLoadOnScrollAndPostersOpenSearch() {
        // a fresh entry with no titles is asked for again
        Hawk.put("电影0", CacheBean().apply { time = System.currentTimeMillis(); commonVideoVos = arrayListOf() })
        // The cache key is the category name plus the page index, so 电影0 is page 0. The empty
        // entry put above is replaced by the 20 fetched titles, as the assertion on its size
        // shows.
        val movies = launch(NewTypeFragment::class.java, bundleOf("name" to "电影"))
        waitFor { movies.adapter.itemCount == 20 }
        assertEquals("山河故梦", movies.names()[0])
        assertEquals(20, Hawk.get<CacheBean>("电影0").commonVideoVos.size)

        movies.scrollToEnd()
        // The second page adds 4 titles after the first 20 (20 + 4 = 24), so index 20 is the first
        // title of page 2.
        waitFor { movies.adapter.itemCount == 24 }
        assertEquals("迷途羔羊", movies.names()[20])

        movies.binding.recycler.scrollToPosition(0)
        waitFor { movies.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        movies.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A poster click starts CollectActivity and passes the title as the keyword to search for.
        val started = shadowOf(movies.requireActivity()).nextStartedActivity
        assertEquals(CollectActivity::class.java.name, started.component!!.className)
        assertEquals("山河故梦", started.getStringExtra("keyword"))
    }

    @Test fun failedPageIsAskedAgain() {
        val movies = launch(NewTypeFragment::class.java, bundleOf("name" to "电影"))
        waitFor { movies.adapter.itemCount == 20 }
        // The next page request goes to a path under /down and fails.
        Prefs.put("doubanApi", server.url() + "/down")
        movies.scrollToEnd()
        // loading returns to false after the failed request, which is what lets the second
        // scrollToEnd ask for the same page again.
        waitFor { !movies.mCustomScroller.loading }
        Prefs.put("doubanApi", server.url())
        movies.scrollToEnd()
        waitFor { movies.adapter.itemCount == 24 }
    }

    @Test fun cachedPageIsShownWithoutRestamping() {
        val cache = CacheBean()
        // 3_600_000 ms is one hour. The hour-old entry is still shown at once on launch, and its
        // time is left unchanged rather than restamped.
        cache.time = System.currentTimeMillis() - 3_600_000
        cache.commonVideoVos = arrayListOf(CommonVideoVo().apply { movName = "缓存片"; movPoster = "cover"; score = "7.0" })
        Hawk.put("综艺0", cache)
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putInt("quality", 3).apply()
        val show = launch(NewTypeFragment::class.java, bundleOf("name" to "综艺"))
        assertEquals(listOf("缓存片"), show.names())
        assertEquals(cache.time, Hawk.get<CacheBean>("综艺0").time)
    }
}
