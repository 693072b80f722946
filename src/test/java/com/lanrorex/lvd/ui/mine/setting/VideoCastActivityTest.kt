/*
 * Checks that VideoCastActivity's binding is the generated ActivityVideoCastBindingImpl, and that
 * DataBindingUtil has the same binding registered on the content root's first child. It also
 * checks that the binding's titleBar is the view with id title_bar, that the bar shows "投屏", and
 * that pressing its left view finishes the activity.
 */
package com.lanrorex.lvd.ui.mine.setting

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lanrorex.lvd.databinding.ActivityVideoCastBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Cast help: the screen inflates its layout through the data-binding mapper; the title bar's back closes it. */
@RunWith(RobolectricTestRunner::class)
class VideoCastActivityTest {
    @Test
    fun bindsThroughTheMapperAndBackCloses() {
        val activity = Robolectric.buildActivity(VideoCastActivity::class.java).setup().get()
        // The first child of android.R.id.content is the inflated layout root, which is where the
        // binding is kept.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(activity.mBinding is ActivityVideoCastBindingImpl)
        assertSame(activity.mBinding, DataBindingUtil.getBinding<ViewDataBinding>(root))
        assertSame(root.findViewById(com.zenrolin.jianying.R.id.title_bar), activity.mBinding.titleBar)
        assertEquals("投屏", activity.mBinding.titleBar.titleView.text.toString())

        activity.mBinding.titleBar.leftView.performClick()
        assertTrue(activity.isFinishing)
    }
}
