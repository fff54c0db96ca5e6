package com.zalvolia.android.ecp.ui.image

import app.image.ImageLoader2
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start sets the image loader up with the app's image config. */
@RunWith(RobolectricTestRunner::class)
class ImageInitTest {

    @Test
    fun startSetsUpTheImageLoader() {
        TestBackend.await { ImageLoader2.initialized }
        // The loader keeps the first start's config, so a later start in the same process sees it.
        val config = ImageLoader2.config!!
        assertEquals("image", config.diskCacheDir!!.name)
        assertEquals(RuntimeEnvironment.getApplication().packageName, ImageLoader2.packageName)
        assertEquals(4, config.cacheNoHostAllowlist.size)
    }
}
