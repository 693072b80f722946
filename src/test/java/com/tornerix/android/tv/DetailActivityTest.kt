/*
 * Opens DetailActivity with a site key and a title id and waits for the site view model to answer.
 * For a known title it checks the header text, the visible content child of progressLayout, and
 * the flags with the first one active. It also checks the episodes of the chosen flag, and that
 * picking the second flag swaps in its one episode. For an unknown id, or a key with no matching
 * site, progressLayout shows child 1 instead of the content; the unknown key also gives a toast
 * naming it.
 */
package com.tornerix.android.tv

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tornerix.android.tv.bean.Episode
import com.tornerix.android.tv.ui.activity.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** T1: a title's detail from the site engine, its flags and the episodes of the chosen flag. */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest : TvTest() {
    /**
     * The key picks the site and the id picks the title within it.
     */
    private fun open(key: String, id: String): DetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java).putExtra("key", key).putExtra("id", id)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    /**
     * The adapter's items are untyped, so each is cast to Episode to read its name.
     */
    private fun DetailActivity.episodes() = episodeAdapter.items.map { (it as Episode).name }

    @Test fun showsDetailFlagsAndEpisodes() {
        val activity = open("demo", "1")
        // The flag list fills only after the site's answer arrives, so every check below waits for
        // it.
        waitFor { activity.flagAdapter.itemCount > 0 }
        val binding = activity.binding
        assertEquals("山海之间", binding.name.text.toString())
        // Site and director values are shown after the labels 来源： and 导演：.
        assertEquals("来源：演示站", binding.site.text.toString())
        assertEquals("导演：林远", binding.director.text.toString())
        // Child 2 of progressLayout is the content; it becomes visible once the detail loads.
        assertEquals(View.VISIBLE, binding.progressLayout.getChildAt(2).visibility)
        assertEquals(listOf("线路一", "线路二"), activity.flagAdapter.items.map { it.flag })
        assertTrue(activity.flagAdapter.items[0].isActivated)
        assertEquals(listOf("第1集", "第2集", "第3集"), activity.episodes())

        // Clicking the second flag makes it the current position and shows only that flag's one
        // episode.
        binding.flag.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, activity.flagAdapter.position)
        assertEquals(listOf("第1集"), activity.episodes())
    }

    @Test fun missingTitleShowsEmptyAndUnknownSiteTellsWhy() {
        val activity = open("demo", "9")
        // An answer arrives even when the title is missing, so the wait ends on a non-null result,
        // not on flags.
        waitFor { activity.siteViewModel.result.value != null }
        assertEquals(View.VISIBLE, activity.binding.progressLayout.getChildAt(1).visibility)
        assertEquals(View.GONE, activity.binding.progressLayout.getChildAt(2).visibility)

        val other = open("none", "1")
        waitFor { other.siteViewModel.result.value != null }
        assertEquals(View.VISIBLE, other.binding.progressLayout.getChildAt(1).visibility)
        // A key with no site gets the same layout, plus a toast that names the missing key.
        assertEquals("site not found: none", ShadowToast.getTextOfLatestToast())
    }
}
