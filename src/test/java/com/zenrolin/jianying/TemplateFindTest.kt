/*
 * Launches TemplateFragment and FindFragment on their own through launchFragment. For templates,
 * it checks that the categories from the template server become tabs backed by pager pages. It
 * also checks that selecting a tab moves the pager and recolours the labels, and that an empty
 * category list yields no tabs. The empty case points the api.host system property at a
 * MockWebServer and clears it in finally, so later tests reach their own server again. Discover
 * must end with a resumed MaterialFragment.
 */
package com.zenrolin.jianying

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.zenrolin.jianying.HomeTesting.texts
import com.zenrolin.jianying.HomeTesting.waitUntil
import com.zenrolin.jianying.find.FindFragment
import com.zenrolin.jianying.material.MaterialFragment
import com.zenrolin.jianying.template.TemplateFragment
import com.zenrolin.mycommon.widget.tab.TabLayout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TemplateServer

/** The template categories become tabbed pages; Discover shows its materials page. */
@RunWith(RobolectricTestRunner::class)
class TemplateFindTest {
    /**
     * Each tab's label is a custom TextView, so colours are read from that view rather than from
     * the tab.
     */
    private fun TabLayout.label(i: Int) = getTabAt(i)!!.customView as TextView

    @Test fun templateCategoriesBecomeTabbedPages() {
        val server = TemplateServer()
        server.start()
        try {
            val view = launchFragment(TemplateFragment::class.java).requireView()
            val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
            waitUntil { tabs.tabCount == 4 }
            assertEquals(listOf("热门", "节日", "旅行", "生日"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
            val pager = view.findViewById<ViewPager>(R.id.viewPager)
            waitUntil { texts(pager).contains("动感相册") }
            val red = view.resources.getColor(R.color.color_FF4D4F)
            // The first tab starts selected and its label is drawn in color_FF4D4F.
            assertEquals(red, tabs.label(0).currentTextColor)

            // Selecting tab 2 moves the pager at once, while that page's templates load later and
            // are waited for.
            tabs.getTabAt(2)!!.select()
            assertEquals(2, pager.currentItem)
            assertEquals(red, tabs.label(2).currentTextColor)
            // The label of a tab that is no longer selected returns to color_202020.
            assertEquals(view.resources.getColor(R.color.color_202020), tabs.label(0).currentTextColor)
            waitUntil { texts(pager).contains("山海之旅") }
        } finally {
            server.stop()
        }
    }

    @Test fun noCategoriesNoTabs() {
        // A single queued answer with code 0 and an empty data array.
        val empty = MockWebServer().apply { enqueue(MockResponse().setBody("""{"code":0,"data":[]}""")) }
        System.setProperty("api.host", empty.url("/").toString())
        try {
            val view = launchFragment(TemplateFragment::class.java).requireView()
            // Once the pager has an adapter, the answer has been handled, so a tab count of zero
            // is final.
            waitUntil { view.findViewById<ViewPager>(R.id.viewPager).adapter != null }
            assertEquals(0, view.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        } finally {
            System.clearProperty("api.host")
            empty.shutdown()
        }
    }

    @Test fun discoverShowsTheMaterialsPage() {
        val view = launchFragment(FindFragment::class.java).requireView()
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        waitUntil { texts(pager).contains("素材") }
        // The resumed state is looked up in the host activity's fragment manager, reached by
        // casting the view's context.
        assertTrue(view.context.let { it as androidx.fragment.app.FragmentActivity }.supportFragmentManager
            .fragments.any { it is MaterialFragment && it.isResumed })
    }
}
