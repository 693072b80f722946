/*
 * Inflates layouts through the app's resources and calls DataBinderMapperImpl directly. A layout
 * from a dependent module must bind as that module's binding class. A view whose tag names another
 * layout is refused with a message, and asking for item_cast's id on that view gives null instead
 * of an error. The mapper also turns a tag string back into its layout id.
 */
package com.lanrorex.lvd.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.lanrorex.lvd.DataBinderMapperImpl
import com.welvivio.video.databinding.ItemCastBindingImpl
import com.zenrolin.jianying.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's mapper: layouts of the modules it depends on bind through their mappers; a root with the wrong tag is refused. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun moduleLayoutsBindAndWrongTagsAreRefused() {
        // DataBindingUtil resolves the binding through the registered mappers.
        val cast = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_cast, null, false)
        assertTrue(cast is ItemCastBindingImpl)

        val view = inflater.inflate(R.layout.search_content_item, null)
        // The tag of a different layout is set on purpose.
        view.tag = "layout/search_title_item_0"
        val mapper = DataBinderMapperImpl()
        // runCatching keeps the exception so its message can be compared.
        val error = runCatching { mapper.getDataBinder(null, view, R.layout.search_content_item) }.exceptionOrNull()
        assertEquals("The tag for search_content_item is invalid. Received: layout/search_title_item_0", error?.message)
        assertNull(mapper.getDataBinder(null, view, R.layout.item_cast))
        assertEquals(R.layout.search_title_item, mapper.getLayoutId("layout/search_title_item_0"))
    }
}
