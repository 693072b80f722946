/*
 * Checks the TV app's list adapters one by one. Each test builds items from JSON with the app's
 * Gson, hosts the adapter in a plain RecyclerView inside a new activity and waits until every item
 * is laid out. It then reads the bound text, visibility and activated state, and clicks rows to
 * check what reaches the callback. The live list is read from the global LiveConfig list, so that
 * test clears it first. The record list is tested through CollectActivity, with its saved keywords
 * in Prefs.
 */
package com.tornerix.android.tv

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.catvod.utils.Prefs
import com.tornerix.android.tv.bean.History
import com.tornerix.android.tv.bean.Keep
import com.tornerix.android.tv.bean.Live
import com.tornerix.android.tv.bean.Result
import com.tornerix.android.tv.bean.Vod
import com.tornerix.android.tv.ui.activity.CollectActivity
import com.tornerix.android.tv.ui.adapter.HistoryAdapter
import com.tornerix.android.tv.ui.adapter.HistoryCallback
import com.tornerix.android.tv.ui.adapter.ImageAdapter
import com.tornerix.android.tv.ui.adapter.KeepAdapter
import com.tornerix.android.tv.ui.adapter.KeepCallback
import com.tornerix.android.tv.ui.adapter.LiveAdapter
import com.tornerix.android.tv.ui.adapter.LiveCallback
import com.tornerix.android.tv.ui.adapter.QualityAdapter
import com.tornerix.android.tv.ui.adapter.QuickAdapter
import com.tornerix.android.tv.ui.holder.VodHomeImageHolder
import api.config.LiveConfig
import com.zenrolin.jianying.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** T6: each list binds its items and reports clicks (config list: T2; posters: T4). */
@RunWith(RobolectricTestRunner::class)
class AdaptersTest : TvTest() {
    /**
     * Callback hits in order: items for clicks, "long" for long clicks and positions for quality
     * clicks.
     */
    private val clicks = mutableListOf<Any>()

    /**
     * Gives the adapter a themed parent in a new activity. It returns only once the child count
     * equals the item count, so getChildAt(i) is the row for item i.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light_NoActionBar))
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        waitFor { list.childCount == adapter.itemCount }
        return list
    }

    /**
     * Parses with the app's own Gson, so the JSON keys follow the same naming rules as the app's
     * real data.
     */
    private inline fun <reified T> parse(json: String): T = App.instance.gson.fromJson(json, T::class.java)

    /**
     * Reads by child index, which matches the adapter position only because show() waits for every
     * row.
     */
    private fun RecyclerView.text(position: Int, id: Int) = getChildAt(position).findViewById<TextView>(id).text.toString()

    @Test fun historyBindsEditModeAndClicks() {
        val adapter = HistoryAdapter(object : HistoryCallback {
            override fun onItemClick(item: History) { clicks += item }
            override fun onLongClick(): Boolean { clicks += "long"; return true }
        })
        // The item size is set before the list is shown, for the rows to be built with it.
        adapter.itemWidth = 200
        adapter.itemHeight = 300
        adapter.items += parse<History>("""{"vodName":"山海之间","vodRemarks":"第2集","siteName":"演示站"}""")
        adapter.items += parse<History>("""{"vodName":"晚风"}""")
        val list = show(adapter)
        // The remark is shown after the prefix 上次看到; an item without siteName hides its site view.
        assertEquals("上次看到 第2集", list.text(0, R.id.remark))
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.site).visibility)
        list.getChildAt(0).performClick()
        list.getChildAt(1).performLongClick()
        assertEquals(listOf(adapter.items[0], "long"), clicks)
        // Edit mode rebinds the rows: the delete mark shows and the remark hides.
        adapter.setEditMode(true)
        waitFor { list.getChildAt(0).findViewById<View>(R.id.delete).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.remark).visibility)
    }

    @Test fun keepBindsAndClicks() {
        val adapter = KeepAdapter(object : KeepCallback {
            override fun onItemClick(item: Keep) { clicks += item }
            override fun onLongClick(): Boolean { clicks += "long"; return true }
        })
        adapter.itemWidth = 200
        adapter.itemHeight = 300
        adapter.items += parse<Keep>("""{"vodName":"山海之间","siteName":"演示站"}""")
        val list = show(adapter)
        assertEquals("演示站", list.text(0, R.id.site))
        list.getChildAt(0).performClick()
        assertEquals(listOf(adapter.items[0]), clicks)
    }

    @Test fun liveSourcesBindAndClick() {
        // The lives list is global and shared by tests, so it is emptied before this test fills
        // it.
        LiveConfig.getLives().clear()
        LiveConfig.getLives() += parse<Live>("""{"name":"央视频道","activated":true}""")
        LiveConfig.getLives() += parse<Live>("""{"name":"卫视频道"}""")
        val adapter = LiveAdapter(object : LiveCallback {
            override fun onItemClick(item: Live) { clicks += item }
            override fun onBoot(position: Int, boot: Boolean) {}
            override fun onPass(position: Int, pass: Boolean) {}
            override fun onBootLong(boot: Boolean) = false
            override fun onPassLong(pass: Boolean) = false
        })
        val list = show(adapter)
        assertEquals("卫视频道", list.text(1, R.id.text))
        // The activated flag from the JSON shows as the activated state of the text view; the
        // other source stays off.
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.text).isActivated)
        assertFalse(list.getChildAt(1).findViewById<View>(R.id.text).isActivated)
        // The click goes to the text view, not the row, and passes the live at that position.
        list.getChildAt(1).findViewById<View>(R.id.text).performClick()
        assertEquals(listOf(LiveConfig.getLives()[1]), clicks)
    }

    @Test fun qualitiesBindAndClick() {
        val adapter = QualityAdapter { clicks += it }
        // position 1 in the url field marks the second quality, so that row is activated.
        adapter.result = parse<Result>("""{"url":{"position":1,"values":[{"name":"标清","url":"a"},{"name":"高清","url":"b"}]}}""")
        val list = show(adapter)
        assertEquals("标清", (list.getChildAt(0) as TextView).text.toString())
        assertTrue(list.getChildAt(1).isActivated)
        list.getChildAt(0).performClick()
        // The callback gets the clicked index, 0, not the quality object.
        assertEquals(listOf<Any>(0), clicks)
    }

    @Test fun quickResultsBindAndClick() {
        val adapter = QuickAdapter { clicks += it }
        adapter.items += parse<Vod>("""{"vod_name":"晚风","vod_remarks":"正片","siteName":"演示站"}""")
        val list = show(adapter)
        assertEquals(listOf("晚风", "正片", "演示站"), listOf(R.id.name, R.id.remark, R.id.site).map { list.text(0, it) })
        list.getChildAt(0).performClick()
        assertEquals(listOf(adapter.items[0]), clicks)
    }

    @Test fun searchRecordsListAndSearchAgain() {
        // Keywords are saved in Prefs as a JSON array of strings, newest first.
        Prefs.put("keyword", """["晚风"]""")
        val intent = android.content.Intent(App.instance, CollectActivity::class.java).putExtra("keyword", "山海之间")
        val activity = Robolectric.buildActivity(CollectActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.record)
        waitFor { list.childCount == 2 }
        // Opening with a keyword adds it ahead of the saved ones, giving 山海之间 and then 晚风.
        assertEquals(listOf("山海之间", "晚风"), (0..1).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(1).performClick()
        assertEquals("晚风", activity.findViewById<TextView>(R.id.keyword).text.toString())
        // Clicking 晚风 fills the keyword box and moves it to the front of the saved list.
        assertEquals("""["晚风","山海之间"]""", Prefs.getString("keyword"))
    }

    @Test fun bannerImageHolderHoldsItsRow() {
        val parent = FrameLayout(App.instance)
        // onCreateViewHolder with view type 0 builds a VodHomeImageHolder whose itemView is the
        // root of its binding.
        val holder = ImageAdapter().onCreateViewHolder(parent, 0) as VodHomeImageHolder
        assertSame(holder.itemView, holder.binding.root)
        assertTrue(holder.itemView.findViewById<View>(R.id.iv_banner) != null)
    }
}
