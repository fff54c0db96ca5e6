package com.zalvolia.android.ecp.multimedia

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.media.imageclip.api.ImageClipCallback
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import com.zalvolia.android.ecp.multimedia.api.imageclip.ImageClipFailCode
import network.FileOsShadow
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** A picture is clipped, turned and handed back as the new avatar, uploaded to the file store; a picture that is gone gives nothing to clip. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileOsShadow::class])
class PhotoClipTest {

    private val events = CopyOnWriteArrayList<String>()
    private var clipped: Bitmap? = null

    private val callback = object : ImageClipCallback {
        override fun onPreview(bitmap: Bitmap) { clipped = bitmap; events += "preview" }
        override fun onSuccess(bitmap: Bitmap, path: String, name: String) { events += "uploaded $name" }
        override fun onFail(error: ImageClipFailCode, msg: String) { events += "fail $error" }
        override fun onCancel() { events += "cancel" }
        override fun onStart() { events += "start" }
    }

    /** Opens the clip page as an avatar editor does: the fragment from the media service, in its container. */
    private fun clipPage(path: String): BaseActivity {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container, FrameLayout.LayoutParams(480, 800))
        val fragment = MultiMediaDelegate.createImageClipFragment(Uri.fromFile(File(path)), path, true, callback)
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun clippedPictureIsTurnedAndUploaded() {
        TestBackend.start()
        val file = File.createTempFile("avatar", ".png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = clipPage(file.path)
        activity.findViewById<TextView>(R.id.tv_rotate).performClick()
        activity.findViewById<TextView>(R.id.tv_finish).performClick()
        TestBackend.await { events.any { it.startsWith("uploaded") || it.startsWith("fail") } }
        assertEquals("start", events[0])
        assertEquals("preview", events[1])
        assertTrue(events[2], events[2].startsWith("uploaded http"))
        val result = clipped!!
        assertTrue(result.height > result.width)
    }

    @Test
    fun missingPictureGivesNothingToClip() {
        val activity = clipPage(File.createTempFile("gone", ".png").apply { delete() }.path)
        activity.findViewById<TextView>(R.id.tv_finish).performClick()
        activity.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertEquals(emptyList<String>(), events)
    }
}
