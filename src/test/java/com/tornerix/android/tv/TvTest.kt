package com.tornerix.android.tv

import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.testing.FragmentScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.zenrolin.jianying.R

/** Idles the main looper until the condition holds (background work posts back to it). */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts a fragment in fragment-testing's host activity, as a screen holding it would, and returns it. */
fun <F : Fragment> launch(type: Class<F>, args: Bundle? = null): F {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, FragmentScenario.EmptyFragmentActivity::class.java))
    var fragment: F? = null
    FragmentScenario.launchInContainer(type, args, R.style.Theme_MaterialComponents_Light_NoActionBar, null).onFragment { fragment = it }
    return fragment!!
}

/** The TV-box parts' tests: each starts the app's provider App.Init first, as the device does at process start (Robolectric doesn't). */
abstract class TvTest {
    @Before fun startProvider() {
        Robolectric.setupContentProvider(App.Init::class.java)
    }
}
