package com.lanrorex.lvd.ui.comic

import androidx.appcompat.app.AppCompatActivity
import com.lanrorex.lvd.bean.RuleData
import com.lanrorex.lvd.bean.SearchRuleChapterData
import com.lanrorex.lvd.bean.SearchRuleData
import com.lanrorex.lvd.ui.dialog.ChapterPopup
import com.lanrorex.lvd.ui.texts
import com.lanrorex.novel.bean.NovelTxtChapter
import com.zenrolin.jianying.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.SitesServer

/** Rule-based reading from the sites stand-in: details by the rules, a comic's chapters, a chapter's text, the table of contents. */
@RunWith(RobolectricTestRunner::class)
class RuleReadingTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own sites server.
     */
    private val sites = SitesServer()

    @After fun down() = sites.stop()

    @Test
    fun detailsChaptersAndText() = runBlocking {
        val rule = RuleData.Rule(
            name_rule = "//h1[@class='title']/text()", author_rule = "//p[@class='author']/span/text()",
            pic_rule = "//img[@class='cover']/@src", description_rule = "//div[@class='intro']/text()",
            list_rule = RuleData.Rule.ListRule("comic_id", "chapter_name", sites.url() + "/read/{data}")
        )
        val book = SearchRuleData(title = "旧名", detailsUrl = sites.url() + "/book/1024.html", sourceName = "星河站")
        // apply returns the very entry it changed, and overwrites its old title with the scraped
        // one.
        assertSame(book, DetailsRuleApplier(rule, book).apply())
        assertEquals(listOf("星河漫游记", "林一舟", sites.url() + "/img/1024.jpg", "少年驾驶旧飞船，穿越星河寻找失落的故乡。"),
            listOf(book.title, book.author, book.img, book.intro))
        // an empty rule, or one that matches nothing, keeps what the entry has
        val other = SearchRuleData(title = "山海", author = "佚名", detailsUrl = sites.url() + "/book/2048.html")
        // An empty name rule and an author rule that matches nothing leave title and author as
        // they were, while the picture rule still fills img.
        DetailsRuleApplier(RuleData.Rule(name_rule = "", author_rule = "//span[@class='none']/text()", pic_rule = rule.pic_rule), other).apply()
        assertEquals(listOf("山海", "佚名", sites.url() + "/img/2048.jpg"), listOf(other.title, other.author, other.img))

        val comic = SearchRuleData(detailsUrl = sites.url() + "/comic/chapters?id=1024", sourceName = "星河站", img = book.img)
        MhChapterLoader(rule, comic).load(this)
        // The first chapter of each volume carries the volume name on its own line before its
        // title, and pos counts from 0 across volumes.
        assertEquals(listOf("《第一卷 启程》\n第1话 旧飞船", "第2话 起飞", "《第二卷 星河》\n第3话 流星雨"), comic.chapters.map { it.chapterTitle })
        assertEquals(listOf(0, 1, 2), comic.chapters.map { it.pos })
        assertEquals(sites.url() + "/read/2/1024/201.html", comic.chapters[2].chapterUrl)
        // Each chapter takes the entry's source name and cover.
        assertEquals(listOf("星河站", book.img), comic.chapters[0].let { listOf(it.sourceName, it.img) })

        val text = NovelContentLoader(RuleData.Rule.ContentRule("chapter", "content"), NovelTxtChapter(sites.url() + "/novel/content?id=1024&ch=101")).load(this)
        assertEquals("清晨，港口的钟声响起。\n阿远推开了机库的大门。", text)
    }

    @Test
    fun tableOfContentsSelectsAChapter() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // chapterPos 1 should mark the second of the three rows as selected.
        val data = SearchRuleData(chapterPos = 1)
        data.chapters.addAll((1..3).map { SearchRuleChapterData(pos = it - 1, chapterTitle = "第${it}话") })
        var picked = -1
        val popup = ChapterPopup(activity, data) { picked = it }
        popup.show()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = popup.popupImplView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_chapter)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("第1话", "第2话", "第3话"), rows.flatMap { texts(it) })
        assertEquals(listOf(false, true, false), rows.map { it.findViewById<android.view.View>(R.id.tv_chapter).isSelected })

        // Tapping the third row reports its pos 2, writes it back into chapterPos and dismisses
        // the popup.
        rows[2].performClick()
        assertEquals(2, picked)
        assertEquals(2, data.chapterPos)
        assertTrue(popup.isDismiss)
    }
}
