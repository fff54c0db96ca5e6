/*
 * Puts the clip fragment made by MultiMediaDelegate into a bare activity and records each
 * ImageClipCallback call as a string in events, keeping the latest preview bitmap in clipped. One
 * test rotates a picture and finishes with upload on, then waits for either an upload or a fail
 * entry. Two tests use native graphics on a half red, half blue picture: one drags the frame's
 * edge, the other moves and pinches the picture, and both read the preview's size and pixels. The
 * last test passes a deleted file and expects no callback at all. FileOsShadow is installed for
 * the whole class.
 */
package com.zalvolia.android.ecp.multimedia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A picture is clipped, turned and handed back as the new avatar, uploaded to the file store; a picture that is gone gives nothing to clip. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileOsShadow::class])
class PhotoClipTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A copy-on-write list lets the await below read events while callbacks add to them, whichever
     * thread the callbacks run on.
     */
    private val events = CopyOnWriteArrayList<String>()
    /**
     * Holds the bitmap from the latest onPreview. Each finish overwrites it, and it stays null
     * until the first preview.
     */
    private var clipped: Bitmap? = null

    private val callback = object : ImageClipCallback {
        override fun onPreview(bitmap: Bitmap) { clipped = bitmap; events += "preview" }
        override fun onSuccess(bitmap: Bitmap, path: String, name: String) { events += "uploaded $name" }
        override fun onFail(error: ImageClipFailCode, msg: String) { events += "fail $error" }
        override fun onCancel() { events += "cancel" }
        override fun onStart() { events += "start" }
    }

    /**
     * Opens the clip page as an avatar editor does: the fragment from the media service, in its
     * container; it uploads each clip only if upload (else an upload's late answer would reach the
     * next test).
     */
    private fun clipPage(path: String, upload: Boolean = false): BaseActivity {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        // A fixed 480 x 800 container gives the clip view a known size to lay out in.
        activity.setContentView(container, FrameLayout.LayoutParams(480, 800))
        val fragment = MultiMediaDelegate.createImageClipFragment(Uri.fromFile(File(path)), path, upload, callback)
        // commitNow attaches the fragment at once, and the idle then runs its posted work before
        // the test touches its views.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun clippedPictureIsTurnedAndUploaded() {
        TestBackend.start()
        val file = File.createTempFile("avatar", ".png", folder.root).apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = clipPage(file.path, upload = true)
        activity.findViewById<TextView>(R.id.tv_rotate).performClick()
        activity.findViewById<TextView>(R.id.tv_finish).performClick()
        // Waits for either outcome, so a failure shows up in the asserts below rather than as a
        // timeout.
        TestBackend.await { events.any { it.startsWith("uploaded") || it.startsWith("fail") } }
        assertEquals("start", events[0])
        assertEquals("preview", events[1])
        // The name handed to onSuccess must start with http. events[2] becomes the failure message
        // if it does not.
        assertTrue(events[2], events[2].startsWith("uploaded http"))
        val result = clipped!!
        // The picture starts 300 wide and 200 high, so a result taller than wide shows the rotate
        // tap swapped its sides.
        assertTrue(result.height > result.width)
    }

    /** A 300 x 200 picture, red on the left half and blue on the right. */
    private fun halvesPicture(): String = File.createTempFile("halves", ".png", folder.root).apply {
        val picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        // Columns 0 to 149 are red and columns 150 to 299 are blue.
        for (x in 0 until 300) for (y in 0 until 200) picture.setPixel(x, y, if (x < 150) Color.RED else Color.BLUE)
        outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private fun finish(activity: BaseActivity): Bitmap {
        // A second of looper time lets pending layout and movement finish before finish is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.tv_finish).performClick()
        // The result is whatever onPreview last delivered, that is, what the frame held when
        // finish was tapped.
        return clipped!!
    }

    /** The frame's right edge is dragged to the middle (a last move that would leave it too narrow is ignored): the clip is the left half. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun draggedFrameClipsItsPart() {
        val activity = clipPage(halvesPicture())
        val view = activity.findViewById<View>(R.id.photo_clip_view)
        // The view's width is its right edge. The down lands 2 pixels inside it to catch the
        // frame's edge.
        val right = view.width.toFloat()
        fun touch(action: Int, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, right - 2)
        touch(MotionEvent.ACTION_MOVE, right / 2)
        touch(MotionEvent.ACTION_MOVE, 30f)
        touch(MotionEvent.ACTION_UP, 30f)
        val result = finish(activity)
        // Half the frame maps to 150 of the picture's 300 columns. The samples at columns 1 and
        // 148 both lie in the red half, up to the last red column but one.
        assertEquals(150, result.width)
        assertEquals(200, result.height)
        assertEquals(Color.RED, result.getPixel(1, 100))
        assertEquals(Color.RED, result.getPixel(148, 100))
    }

    /** The picture moved off the frame slides back under it; spreading two fingers zooms it twice: the clip is its middle. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun movedPictureSlidesBackAndPinchZooms() {
        val activity = clipPage(halvesPicture())
        val view = activity.findViewById<View>(R.id.photo_clip_view)
        val x = view.width / 2f
        val y = view.height / 2f
        // Builds one event with a pointer per x, all on the view's middle row, with ids counted
        // from 0.
        fun touch(action: Int, vararg xs: Float) {
            val ids = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it } }
            val coords = Array(xs.size) { i -> MotionEvent.PointerCoords().apply { this.x = xs[i]; this.y = y } }
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        touch(MotionEvent.ACTION_DOWN, x)
        // A 100 pixel drag to the right. After the idle in finish, the clip is still all 300
        // columns and red at the left edge.
        touch(MotionEvent.ACTION_MOVE, x + 100)
        touch(MotionEvent.ACTION_UP, x + 100)
        val moved = finish(activity)
        assertEquals(300, moved.width)
        assertEquals(Color.RED, moved.getPixel(1, 100))

        touch(MotionEvent.ACTION_DOWN, x - 50)
        // The fingers start 100 apart and spread to 200, a factor of 2. That halves the clip from
        // 300 x 200 to 150 x 100.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 50, x + 50)
        touch(MotionEvent.ACTION_MOVE, x - 100, x + 100)
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 100, x + 100)
        touch(MotionEvent.ACTION_UP, x - 100)
        val zoomed = finish(activity)
        assertEquals(150, zoomed.width)
        assertEquals(100, zoomed.height)
        // A middle crop 150 columns wide spans both halves, so its left edge is red and its right
        // edge is blue.
        assertEquals(Color.RED, zoomed.getPixel(1, 50))
        assertEquals(Color.BLUE, zoomed.getPixel(148, 50))
    }

    @Test
    fun missingPictureGivesNothingToClip() {
        // Creating the temp file and deleting it at once leaves a path where no file exists.
        val activity = clipPage(File.createTempFile("gone", ".png", folder.root).apply { delete() }.path)
        activity.findViewById<TextView>(R.id.tv_finish).performClick()
        activity.findViewById<TextView>(R.id.tv_cancel).performClick()
        // Not even start is recorded, so neither finish nor cancel on this page makes any
        // callback.
        assertEquals(emptyList<String>(), events)
    }
}
