/*
 * Checks that a click in the episode grid reaches the activity-scoped SiteViewModel. The click
 * goes into episode when download is false and into download when it is true, and the other
 * LiveData stays null.
 */
package com.tornerix.android.tv

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.tornerix.android.tv.bean.Episode
import com.tornerix.android.tv.model.SiteViewModel
import com.tornerix.android.tv.ui.fragment.EpisodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** T5: the episode picker hands the clicked episode to its screen, to play or to download. */
@RunWith(RobolectricTestRunner::class)
class EpisodeFragmentTest : TvTest() {
    /**
     * Launches a three-column grid of three episodes, with the second one activated, and waits
     * until all three children exist. It clicks the third child and returns the host activity's
     * SiteViewModel, the same instance the fragment posts to.
     */
    private fun pick(download: Boolean): SiteViewModel {
        val second = Episode("第2集", "b").apply { isActivated = true }
        val items = arrayListOf(Episode("第1集", "a"), second, Episode("第3集", "c"))
        val fragment = launch(EpisodeFragment::class.java, bundleOf("spanCount" to 3, "items" to items, "download" to download))
        waitFor { fragment.binding.episodeList.childCount == 3 }
        fragment.binding.episodeList.getChildAt(2).performClick()
        return ViewModelProvider(fragment.requireActivity())[SiteViewModel::class.java]
    }

    @Test fun clickPlaysEpisode() {
        val model = pick(false)
        assertEquals("第3集", model.episode.value!!.name)
        assertNull(model.download.value)
    }

    @Test fun clickInDownloadModeDownloads() {
        val model = pick(true)
        assertEquals("第3集", model.download.value!!.name)
        assertNull(model.episode.value)
    }
}
