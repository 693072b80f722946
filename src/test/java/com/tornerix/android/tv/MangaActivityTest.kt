package com.tornerix.android.tv

import com.tornerix.android.tv.ui.activity.MangaActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** T3: the manga screen, as the first commit has it (no view), opens. */
@RunWith(RobolectricTestRunner::class)
class MangaActivityTest : TvTest() {
    @Test fun opens() {
        val activity = Robolectric.buildActivity(MangaActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }
}
