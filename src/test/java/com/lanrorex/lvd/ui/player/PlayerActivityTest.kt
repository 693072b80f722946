/*
 * Tests PlayerActivity through PlayerTest's open for videos 201, 101 and 102. The first test reads
 * the details rows and the view model's mPlayBean, then plays an episode from the series list. It
 * then switches source through the picker dialog, checking the VideoView's url against
 * address(video, source, episode) after each step. The other tests toggle the collect record in
 * LocalDataManager, and check that with reward ads on but none loaded, playback is not held back.
 */
package com.lanrorex.lvd.ui.player

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.storage.LocalDataManager
import com.lanrorex.lvd.bean.DetailsBean
import com.welvivio.video.bean.AdBean
import com.welvivio.video.help.player.VideoView
import com.zenrolin.jianying.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Details and player: details, sources and episodes from the stand-in, changing source, collect, the reward ad. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest : PlayerTest() {
    @Test
    fun sourcesAndEpisodesListAndTheSourceChanges() {
        val activity = open(201)
        val rows = activity.mBinding.recyclerDetails
        // The details row comes first and the ad row second.
        assertTrue(activity.detailsList[0] is DetailsBean.Detail)
        assertTrue(activity.detailsList[1] is AdBean)
        assertEquals("山河故人", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text)

        // each listed source (inserted ahead of the ones before it) with its episodes, numbered and deciphered
        val play = activity.viewModel.mPlayBean
        // Each listed source is inserted ahead of the earlier ones, so "备用" comes first, and its
        // sourceName is the one playing.
        assertEquals(listOf("备用", "高清"), play.sourceList.map { it.sourceName })
        assertEquals((1..10).map { "$it" }, play.sourceList[0].seriesUrls.map { it.seriesName })
        assertEquals(12, play.sourceList[1].seriesUrls.size)
        assertEquals("备用", play.sourceName)
        assertEquals(address(201, 2, 1), activity.mBinding.videoView.url)
        val series = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_series)
        assertEquals(10, series.adapter!!.itemCount)

        // an episode of the list, then the other source from the source picker
        click(series, 2, R.id.tv_series)
        until { activity.mBinding.videoView.url == address(201, 2, 3) }
        click(rows, 0, R.id.tv_source)
        val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_source)
        settle()
        assertEquals(2, picker.adapter!!.itemCount)
        // The picker marks the current source, at position 0, as selected. Picking position 1
        // plays episode 1 of "高清".
        assertTrue(picker.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
        click(picker, 1, R.id.item_source)
        until { activity.mBinding.videoView.url == address(201, 1, 1) }
        assertEquals("高清", activity.viewModel.mPlayBean.sourceName)
        // play is the bean captured before the switch. Its checkSource flags now mark the second
        // source only.
        assertEquals(listOf(false, true), play.sourceList.map { it.checkSource })
    }

    @Test
    fun collectTogglesInObjectBox() {
        val activity = open(101)
        val rows = activity.mBinding.recyclerDetails
        // The first click stores a collect record carrying the video's name and selects the
        // button. The second click deletes the record and clears isCollect.
        click(rows, 0, R.id.small_collect)
        val collect = LocalDataManager.findCollectByVideoId(101)
        assertNotNull(collect)
        assertEquals("星际远航", collect!!.videoName)
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.small_collect).isSelected)

        click(rows, 0, R.id.small_collect)
        assertNull(LocalDataManager.findCollectByVideoId(101))
        assertFalse(activity.isCollect)
    }

    @Test
    fun aRewardAdWithNoFillLetsPlaybackGoOn() {
        // Turns on ads and the player's reward ad, with a count of 3, before opening.
        AdConfig.adShow = true
        AdConfig.adPlayerReward = true
        AdConfig.adRewardCount = 3
        open(102)
        // the stand-in SDK has no ad: the held start goes on once it says so
        until { !AdConfig.rewardPending }
        // Once the pending flag clears, nothing holds playback paused, and the reward count is
        // back to 0.
        assertFalse(VideoView.shouldPause)
        assertEquals(0, AdConfig.rewardCount)
    }
}
