/*
 * Drives AdManager on a Robolectric activity with ads switched on and off, and checks what each
 * load hands back when no ad comes. AdConfig is global, so each test sets adShow itself before
 * loading. With ads on, the results only arrive after the main looper runs, so the no-fill test
 * idles it before asserting. The reward test reads the reward ad's private listener by reflection
 * and fires onReward directly. It then moves the stored day back to see the daily count start
 * again.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.FrameLayout
import com.anythink.nativead.api.ATNativeView
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Splash, interstitial, reward and native ads over the ad stand-in, which never fills. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity and
     * AdManager.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ads = AdManager(activity)

    /**
     * Runs every task queued on the main looper, so callbacks posted by the loads have fired
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun noFillLetsEachCallerGoOn() {
        AdConfig.adShow = true
        var dismissed = false
        var interstitial: List<Boolean>? = null
        var rewarded: Boolean? = null
        ads.loadSplashAd("splash", FrameLayout(activity)) { dismissed = true }
        // The flags are recorded in the order clicked, failed, shown, so the expected list reads:
        // not clicked, failed, not shown.
        ads.loadInterstitial("insert") { clicked, failed, shown -> interstitial = listOf(clicked, failed, shown) }
        ads.loadRewardVideo("reward") { rewarded = it }
        val container = ATNativeView(activity)
        ads.loadNativeAd("native", container)
        idle()

        // With no fill, the splash still reports dismissal, so its caller can move on.
        assertTrue(dismissed)
        assertEquals(listOf(false, true, false), interstitial)
        // false rather than null: the reward callback did fire, reporting no reward.
        assertEquals(false, rewarded)
        // a native load that found nothing may be tried again
        assertFalse(ads.nativeLoading)
        assertFalse(ads.nativeLoaded)
        // Nothing was added to the native container.
        assertEquals(0, container.childCount)
    }

    @Test
    fun adsOffSkipTheSdk() {
        AdConfig.adShow = false
        var dismissed = false
        var interstitial: List<Boolean>? = null
        // A null container is accepted when ads are off.
        ads.loadSplashAd("splash", null) { dismissed = true }
        ads.loadInterstitial("insert") { clicked, failed, shown -> interstitial = listOf(clicked, failed, shown) }
        ads.loadRewardVideo("reward", null)
        ads.loadNativeAd("native", ATNativeView(activity))

        // With ads off, the callbacks have fired without any idling of the looper, and no ad
        // objects were created, as the null checks show.
        assertTrue(dismissed)
        assertEquals(listOf(false, true, false), interstitial)
        assertNull(ads.splashAd)
        assertNull(ads.interstitialAd)
        assertNull(ads.rewardVideoAd)
        assertNull(ads.nativeLoader)
    }

    @Test
    fun rewardsAreCountedUpToTheDailyLimit() {
        AdConfig.adShow = true
        // Daily limit of two rewards.
        AdConfig.adRewardCount = 2
        ads.loadRewardVideo("reward", null)
        val field = ATRewardVideoAd::class.java.getDeclaredField("listener").apply { isAccessible = true }
        val sdk = field.get(ads.rewardVideoAd) as ATRewardVideoListener

        // The first reward counts 1, which is under the limit, so no limit time is stamped.
        sdk.onReward(null)
        assertEquals(1, AdConfig.rewardCount)
        assertEquals(0L, AdConfig.rewardLimitTime)
        // The third reward is past the limit of 2: the count stays at 2 and rewardLimitTime
        // becomes non-zero.
        sdk.onReward(null)
        sdk.onReward(null)
        assertEquals(2, AdConfig.rewardCount)
        assertNotEquals(0L, AdConfig.rewardLimitTime)

        // the next day counts from zero again
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putLong("rewardDay", LocalDate.now().toEpochDay() - 1).commit()
        // After yesterday's epoch day is written under rewardDay, rewardCount reads 0, so the
        // count belongs to that stored day.
        assertEquals(0, AdConfig.rewardCount)
        // One reward on the new day counts 1 and leaves the limit time at 0.
        sdk.onReward(null)
        assertEquals(1, AdConfig.rewardCount)
        assertEquals(0L, AdConfig.rewardLimitTime)
    }
}
