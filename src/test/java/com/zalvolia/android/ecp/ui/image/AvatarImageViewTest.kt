/*
 * Loads avatars into AvatarImageView from a real PNG file and from a missing path, and blocks on a
 * latch until the loader reports back. Result turns either callback into one outcome string. load
 * starts the request and waits for that callback before returning. Assertions then compare the
 * outcome string and, after a failure, the drawable left on the view.
 */
package com.zalvolia.android.ecp.ui.image

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import app.image.listener.ImageResultCallback
import app.imageloader.ImageInfo
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class AvatarImageViewTest {
    /**
     * The TemporaryFolder rule deletes the folder and its files after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The latch starts at 1, so whichever callback fires first releases load.
     */
    private class Result : ImageResultCallback {
        val done = CountDownLatch(1)
        var outcome = ""
        override fun onSuccess(tag: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            // The outcome embeds the reported width. A null imageInfo gives "success null".
            outcome = "success ${imageInfo?.width}"; done.countDown()
        }
        override fun onFailed(url: String, exception: Exception?) {
            outcome = "failed"; done.countDown()
        }
    }

    private fun load(view: AvatarImageView, url: String): Result {
        val result = Result()
        view.loadAvatarFromUrl(url, callback = result)
        // Waits until the latch reaches zero, meaning a callback has fired.
        TestBackend.await { result.done.count == 0L }
        return result
    }

    @Test
    fun avatarFromAFileShowsAndReportsItsSize() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val file = File.createTempFile("avatar", ".png", folder.root)
        // Writes a 48x48 PNG, so a successful decode reports width 48.
        file.outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = AvatarImageView(activity)

        assertEquals("success 48", load(view, file.path).outcome)
    }

    @Test
    fun missingAvatarShowsTheDefaultAndFails() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val view = AvatarImageView(activity)

        assertEquals("failed", load(view, "/no/such/avatar.png").outcome)
        // After a failed load, the view is expected to hold the drawable created from
        // ic_avatar_default.
        assertEquals(R.drawable.ic_avatar_default, shadowOf(view.drawable).createdFromResId)
        assertTrue(view.drawable != null)
    }
}
