/*
 * Drives HomeActivity under Robolectric to check the privacy consent dialog on first start, the
 * switch between the home and tools tabs, and the two ways a video reaches the preview or the
 * editor. Consent is stored in the default PreferencesRepository under Constants.IS_FIRST_OPEN.
 * Tests that are not about consent set that flag first through HomeTesting.agreePrivacy, so no
 * dialog covers the screen. Dialogs are looked up among every one Robolectric has shown, picked
 * out by the agree button in their layout.
 */
package com.zenrolin.jianying

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zenrolin.jianying.HomeTesting.app
import com.zenrolin.jianying.HomeTesting.video
import com.zenrolin.jianying.home.HomeFragment
import com.zenrolin.jianying.tools.ToolFragment
import com.zenrolin.mycommon.Constants
import com.zenrolin.mycommon.prefrences.PreferencesRepository
import com.dalrivio.publik.EditActivity
import com.dalrivio.publik.VideoPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher's privacy consent, tabs and the edit result it previews. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Keeps every dialog shown so far in the test, closed ones included. A count of one after a
     * second launch therefore proves that no new consent dialog appeared.
     */
    private fun privacyDialogs() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.tv_privacy_agree) != null }

    @Test fun firstOpenAsksConsentAgreeingStoresItAndTheNextStartSkipsIt() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // single() fails unless exactly one consent dialog was shown on the first start.
        val dialog = privacyDialogs().single()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_privacy_agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(PreferencesRepository.getDefaultInstance().getBoolean(Constants.IS_FIRST_OPEN, false))

        // The second launch reads the flag that the agree click stored, so it must neither show
        // another dialog nor finish.
        val second = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(1, privacyDialogs().size)
        assertFalse(second.isFinishing)
    }

    @Test fun disagreeingLeavesTheApp() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Disagreeing finishes the activity and leaves the flag unset, so the false default is
        // read back.
        privacyDialogs().single().findViewById<View>(R.id.tv_privacy_disagree).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(PreferencesRepository.getDefaultInstance().getBoolean(Constants.IS_FIRST_OPEN, false))
    }

    @Test fun tabsSwapHomeAndTools() {
        HomeTesting.agreePrivacy()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        assertTrue(fm.findFragmentById(R.id.empty_view) is HomeFragment)

        // The fragment swap in R.id.empty_view is posted, so the main looper is idled before the
        // container is checked.
        activity.findViewById<View>(R.id.myself_btn_group).performClick()
        shadowOf(activity.mainLooper).idle()
        assertTrue(fm.findFragmentById(R.id.empty_view) is ToolFragment)
        assertTrue(activity.findViewById<TextView>(R.id.tvMine).isSelected)

        // Returning to the home tab moves the selected state from tvMine to tvMake.
        activity.findViewById<View>(R.id.make_group).performClick()
        shadowOf(activity.mainLooper).idle()
        assertTrue(fm.findFragmentById(R.id.empty_view) is HomeFragment)
        assertTrue(activity.findViewById<TextView>(R.id.tvMake).isSelected)
        assertFalse(activity.findViewById<TextView>(R.id.tvMine).isSelected)
    }

    @Test fun editResultIsScannedAndPreviewed() {
        HomeTesting.agreePrivacy()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val path = video().path
        // The result is delivered directly with request code 700, RESULT_OK and the edited path
        // under "edit_result".
        activity.onActivityResult(700, Activity.RESULT_OK, Intent().putExtra("edit_result", path))
        assertTrue(shadowOf(app).broadcastIntents.any {
            it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data.toString() == "file://$path"
        })
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(path, preview.getStringExtra("action_path"))
    }

    @Test fun videosHandedInBySREditOpenTheEditor() {
        HomeTesting.agreePrivacy()
        val path = video().path
        // onSREdit starts HomeActivity from the app context. That start intent is taken from the
        // app's queue to build the activity, which then opens EditActivity for a result with the
        // same paths.
        HomeActivity.onSREdit(app, arrayListOf(path))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditActivity::class.java.name, editor.intent.component!!.className)
        assertEquals(HomeActivity.EDIT_REQUEST_CODE, editor.requestCode)
        assertEquals(listOf(path), editor.intent.getStringArrayListExtra(EditActivity.EXTRA_MEDIA))
    }
}
