package com.lanrorex.lvd.ui

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ads.AdConfig
import com.lanrorex.lvd.App
import com.lanrorex.lvd.bean.UserInfo
import com.zenrolin.jianying.R
import host.HostConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.DanmuSettings
import player.PlayerConfig
import store.AppStore

/** Cold start: privacy consent, the host list and its fail-over, the remote config, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class FirstActivityTest : LvdTest() {
    /**
     * Peeks without consuming, so waitFor can poll and later asserts can read the same intent
     * again.
     */
    private fun next(activity: FirstActivity): Intent? = shadowOf(activity).peekNextStartedActivity()

    /**
     * commit() writes synchronously, so the list is stored before the activity is built.
     */
    private fun setBackupHosts(json: String) =
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<App>()).edit().putString("backupHostData", json).commit()

    @Test
    fun agreeLoadsTheConfigAndOpensTheMainScreen() {
        HostConfig.hosts = hosts(server.url())
        // A stored user whose VIP status the config answer overwrites.
        AppStore.saveUser(UserInfo(account = "expired", token = "tok-2"))
        val activity = Robolectric.buildActivity(FirstActivity::class.java).setup().get()

        // Agrees in the privacy dialog the activity shows on start.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        waitFor { next(activity) != null }

        assertEquals(MainActivity::class.java.name, next(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(AppStore.showPrivacy)
        // Each value below comes from the server's config answer.
        assertEquals("2.0", AppStore.config.versionName)
        assertEquals("1000", AppStore.getUser().vip) // the server's expiry, long past
        assertEquals("一起来看片", PlayerConfig.shareMsg)
        assertEquals(3, AdConfig.adRewardCount)
        assertTrue(DanmuSettings.danmuList.containsAll(listOf("前方高能", "好看")))
    }

    @Test
    fun cancelLeavesWithoutConsent() {
        val activity = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // Disagreeing finishes the activity and leaves consent unrecorded.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(AppStore.showPrivacy)
        assertNull(next(activity))
    }

    @Test
    fun anUnreachableHostGivesWayToTheNext() {
        // Skips the privacy dialog, so the start goes straight to the network.
        AppStore.showPrivacy = false
        // a stored list: its first host refuses, the request goes to the second
        HostConfig.hosts = hosts("http://127.0.0.1:1", server.url())
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        waitFor { next(first) != null }
        // Consumes the first activity's intent before the second start.
        shadowOf(first).nextStartedActivity

        // no stored list: the backup addresses in turn, the first refusing
        HostConfig.hosts = hosts()
        setBackupHosts("[\"http://127.0.0.1:1/hosts\", \"${server.url()}/hosts\"]")
        val second = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        waitFor { next(second) != null }
        // The host list is replaced by the one the second backup address answered.
        assertEquals(listOf(server.url()), HostConfig.hosts)
    }

    @Test
    fun whenEveryHostFailsTheErrorViewRetries() {
        AppStore.showPrivacy = false
        // A separate server answers the backup list twice: 500 on the first try, then a list with
        // the main server.
        val backup = MockWebServer()
        backup.enqueue(MockResponse().setResponseCode(500))
        backup.enqueue(MockResponse().setBody("[\"${server.url()}\"]"))
        HostConfig.hosts = hosts("http://127.0.0.1:1")
        setBackupHosts("[\"${backup.url("/hosts")}\"]")
        val activity = Robolectric.buildActivity(FirstActivity::class.java).setup().get()

        // the stored host fails, so the backup list is asked, and it fails too
        waitFor { activity.mBinding.llError.visibility == View.VISIBLE }
        // After every host fails, the host list is left empty.
        assertTrue(HostConfig.hosts.isEmpty())
        assertNull(next(activity))

        // Retrying fetches the backup list again, which now succeeds.
        activity.mBinding.tvAgent.performClick()
        waitFor { next(activity) != null }
        assertEquals(View.GONE, activity.mBinding.llError.visibility)
        assertEquals(listOf(server.url()), HostConfig.hosts)
        backup.shutdown()
    }
}
