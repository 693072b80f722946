package com.lanrorex.lvd.ui

import android.os.Looper
import app.ads.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Hot start: back from the background, the splash ad screen asks the ad SDK, hears "no fill" and closes. */
@RunWith(RobolectricTestRunner::class)
class SplashHotActivityTest : LvdTest() {
    @Test
    fun backFromTheBackgroundTheSplashAdScreenShowsAndCloses() {
        AdConfig.adShow = true
        AdConfig.adSplash = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        main.restart().resume()

        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(SplashHotActivity::class.java.name, intent.component!!.className)
        // it waits for the ad; the stand-in's "no fill" closes it
        val splash = Robolectric.buildActivity(SplashHotActivity::class.java, intent).create()
        assertFalse(splash.get().isFinishing)
        splash.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.get().isFinishing)
    }
}
