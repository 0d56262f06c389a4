/*
 * Checks DataBinderMapperImpl through DataBindingUtil.bind with a null component. A data-bound
 * layout's root must carry its own layout tag, or bind throws. A layout that has no binding gives
 * null.
 */
package com.jaldetra.fasttrans.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jaldetra.fasttrans.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The generated-code stand-ins: DataBinderMapperImpl's tag checks. */
@RunWith(RobolectricTestRunner::class)
class ErtBindingsTest {
    /** A data-bound layout's root with a wrong or no tag is refused; a plain layout has no binding. */
    @Test
    fun mapperChecksTheRootTagert() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val root = inflater.inflate(R.layout.content_main_ert, null)
        // A tag that names a different layout is expected to raise IllegalArgumentException, with
        // both layout names in the message.
        root.tag = "layout/banner_ad_common_ert_0"
        val wrong = runCatching { DataBindingUtil.bind<ContentMainErtBinding>(null, root, R.layout.content_main_ert) }
        assertEquals(
            "The tag for content_main_ert is invalid. Received: layout/banner_ad_common_ert_0",
            (wrong.exceptionOrNull() as IllegalArgumentException).message
        )
        // A missing tag fails with a different message, and its exception type is not checked.
        root.tag = null
        val none = runCatching { DataBindingUtil.bind<ContentMainErtBinding>(null, root, R.layout.content_main_ert) }
        assertEquals("view must have a tag", none.exceptionOrNull()!!.message)
        val plain = inflater.inflate(R.layout.dialog_common_ert, null)
        assertNull(DataBindingUtil.bind(null, plain, R.layout.dialog_common_ert))
    }
}
