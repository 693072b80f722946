package com.zenrolin.jianying

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zenrolin.mycommon.Constants
import com.zenrolin.mycommon.prefrences.PreferencesRepository
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Helpers of the editing app's tests. */
object HomeTesting {
    val app: AppImpl get() = RuntimeEnvironment.getApplication() as AppImpl

    /** Runs the main thread (and its clock) until cond holds. */
    fun waitUntil(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The app's start fetches the face and photo services' access token (from the stand-in that api.host names). */
    fun fetchToken() {
        AppImpl.accessToken = null
        app.initializeSdk()
        waitUntil { AppImpl.accessToken != null }
    }

    fun agreePrivacy() = PreferencesRepository.getDefaultInstance().setBoolean(Constants.IS_FIRST_OPEN, true)

    fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** A video file in the SDK's media folder. */
    fun video(name: String = "clip.mp4") = File(app.customPath, name).apply { writeBytes(ByteArray(4096) { it.toByte() }) }

    /** Class names of the screens the activity started since the last call. */
    fun started(activity: android.app.Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className ?: it.action!! }.toList()

    /** The last screen of class cls the activity started (the queue is emptied). */
    fun lastStarted(activity: android.app.Activity, cls: Class<*>): android.content.Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull { it.component?.className == cls.name }

    /** Texts of the shown TextViews under view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
