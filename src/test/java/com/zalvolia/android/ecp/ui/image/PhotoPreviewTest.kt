/*
 * Writes a 64x40 PNG and routes to the preview with a PreView pointing at that file. It then
 * builds the preview activity from the intent the route started. The test waits for the photo view
 * to receive a bitmap and compares its width with the file's.
 */
package com.zalvolia.android.ecp.ui.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.multimedia.impl.preview.PhotoPreViewActivity
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The photo preview route opens the preview, which shows its picture and closes its loading dialog. */
@RunWith(RobolectricTestRunner::class)
class PhotoPreviewTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun previewShowsThePhotoItIsGiven() {
        val file = File.createTempFile("photo", ".png", folder.root)
        file.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val app = RuntimeEnvironment.getApplication()
        // The route starts an activity through the application. Robolectric only records that
        // intent, and the next two lines pick it up and build the activity from it.
        SmartRouter.buildRoute(app, "//url_single_media_photo_preview")
            .withParam("intent_key_preview", PreView(imageUri = Uri.fromFile(file))).open()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PhotoPreViewActivity::class.java, intent).setup().get()
        val photo = activity.binding.photoView
        // The image arrives later, so the test waits until the photo view holds a BitmapDrawable.
        TestBackend.await { photo.drawable is BitmapDrawable }
        // The expected width of 64 matches the bitmap written above, which is 40 high.
        assertEquals(64, (photo.drawable as BitmapDrawable).bitmap.width)
        // The latest dialog is expected to be the preview's loading dialog, already dismissed once
        // the photo shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
