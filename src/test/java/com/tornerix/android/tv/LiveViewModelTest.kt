/*
 * Covers two LiveViewModel-side paths. loadEpg fetches a channel's guide from the local server and
 * posts an Epg for today. SessionCallback turns the media session's play, pause, next and previous
 * calls into ActionEvents on the default EventBus, which the Events subscriber records in order.
 */
package com.tornerix.android.tv

import android.support.v4.media.session.MediaSessionCompat
import com.tornerix.android.tv.bean.Channel
import com.tornerix.android.tv.bean.Epg
import com.tornerix.android.tv.impl.SessionCallback
import com.tornerix.android.tv.model.LiveViewModel
import com.tornerix.android.tv.player.Players
import event.ActionEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.LiveSourceServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** T7: a channel's programme guide for today is posted; the media session's buttons (as the session calls them) post their actions. */
@RunWith(RobolectricTestRunner::class)
class LiveViewModelTest : TvTest() {
    @Test fun loadsTodaysEpg() {
        val server = LiveSourceServer()
        try {
            // The channel's epg URL carries a {date} placeholder. The posted Epg's date is today's
            // date formatted yyyy-MM-dd in the default locale.
            val channel = App.instance.gson.fromJson("""{"name":"综合频道","epg":"${server.url()}/epg?ch=综合频道&date={date}"}""", Channel::class.java)
            val model = LiveViewModel()
            model.loadEpg(channel)
            waitFor { model.epgLiveData.value != null }
            val epg = model.epgLiveData.value as Epg
            assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), epg.date)
            assertEquals("综合频道", epg.key)
            assertEquals(listOf("夜间节目", "朝闻天下", "午间新闻", "晚间剧场"), epg.list.map { it.title })
            // Of the four guide entries, exactly one is marked selected.
            assertEquals(1, epg.list.count { it.selected })
        } finally {
            server.stop()
        }
    }

    /**
     * greenrobot's default thread mode delivers on the posting thread, so each action is recorded
     * before the callback returns, and the list can be checked right away.
     */
    class Events {
        val actions = mutableListOf<String>()
        @Subscribe fun on(event: ActionEvent) { actions += event.action }
    }

    @Test fun mediaButtonsPostActions() {
        val events = Events()
        EventBus.getDefault().register(events)
        // The callback is typed as MediaSessionCompat.Callback, so the calls go through that
        // interface as a session would make them.
        val session: MediaSessionCompat.Callback = SessionCallback(Players(null))
        session.onPlay()
        session.onPause()
        session.onSkipToNext()
        session.onSkipToPrevious()
        assertEquals(listOf(ActionEvent.PLAY, ActionEvent.PAUSE, ActionEvent.NEXT, ActionEvent.PREV), events.actions)
        EventBus.getDefault().unregister(events)
    }
}
