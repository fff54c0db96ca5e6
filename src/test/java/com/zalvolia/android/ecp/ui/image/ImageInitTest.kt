package com.zalvolia.android.ecp.ui.image

import app.image.ImageLoaderHolder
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
        TestBackend.await { ImageLoaderHolder.initialized }
        // The loader keeps the first start's config, so a later start in the same process sees it.
        val config = ImageLoaderHolder.config!!
        assertEquals("image", config.diskCacheDir!!.name)
        assertEquals(RuntimeEnvironment.getApplication().packageName, ImageLoaderHolder.packageName)
        assertEquals(4, config.cacheNoHostAllowlist.size)
    }
}
