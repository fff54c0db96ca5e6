/*
 * Routes to the multi preview screen with three items, opening at index 1. The first is a picture
 * the test backend serves by URL, the second a local file given by URI, and the third carries only
 * a name. The test checks the page counter, waits for the local picture to load, and pinches it to
 * zoom. It then swipes to the first page and saves it through the bottom sheet, checking the
 * success toast and that it is gone three seconds later. Last, it swipes to the third page, saves,
 * and expects the fail toast. Storage read and write permissions are granted before anything
 * opens.
 */
package com.zalvolia.android.ecp.multimedia

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.list.item.MultiPhotoPreViewAdapter
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.multimedia.impl.preview.MultiPreviewActivity
import com.zalvolia.android.ecp.ui.dialog.BottomActionDialogFragment
import com.zalvolia.android.ecp.ui.toast.CenterToast
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The multi preview route: pictures swipe and zoom with two fingers; the save sheet saves a picture by URL into the album, and a page without a picture can't be saved. */
@RunWith(RobolectricTestRunner::class)
class MultiPreviewTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Writes a blank PNG, width by 40 pixels, into the rule's temp folder. Widths 64 and 96 let
     * the test tell which picture a view shows from its bitmap width.
     */
    private fun png(width: Int): File = File.createTempFile("photo$width", ".png", folder.root).apply {
        outputStream().use { Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Advances the main looper by one second so that each step's posted work runs before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun save(activity: MultiPreviewActivity) {
        DelayedClickListener.canClick = true
        activity.binding.downloadBtn.performClick()
        idle()
        // The sheet is found by its class name tag, and the first row of its mainContainer is the
        // row tapped to save.
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomActionDialogFragment") as BottomActionDialogFragment
        val item = sheet.dialog!!.findViewById<LinearLayout>(R.id.mainContainer).getChildAt(0)
        item.performClick()
        idle()
    }

    /**
     * Sends a two-finger spread centred at x 300, with the fingers at 300 minus and plus half the
     * span. A span of 200 puts them at 200 and 400.
     */
    private fun pinch(view: View, fromSpan: Float, toSpan: Float) {
        val time = SystemClock.uptimeMillis()
        fun event(action: Int, span: Float, count: Int): MotionEvent {
            val ids = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(count) { MotionEvent.PointerCoords().apply { x = 300f + (if (it == 0) -span else span) / 2; y = 300f } }
            return MotionEvent.obtain(time, time, action, count, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // The first finger goes down alone. The second then joins, with its pointer index 1
        // shifted into the action.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromSpan, 1))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), fromSpan, 2))
        var span = fromSpan
        // The span grows by 50 per move until it reaches toSpan: from 200 to 500 that is six
        // moves, ending at 500. No up event follows.
        while (span < toSpan) {
            span += 50f
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, span, 2))
        }
    }

    @Test
    fun picturesSwipeZoomAndTheSaveSheetReportsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val url = TestBackend.start().putFile("board.png", png(64).readBytes(), "image/png")
        val pictures = arrayListOf(PreView(imageUrl = url, name = "board.png"), PreView(imageUri = Uri.fromFile(png(96))), PreView(name = "empty"))
        SmartRouter.buildRoute(app, "//multi_media_photo_preview")
            .withParamParcelableList("previewList", pictures).withParam("curIndex", 1).open()
        val activity = Robolectric.buildActivity(MultiPreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // curIndex is zero-based, so index 1 shows as page 2 of 3.
        assertEquals("2", activity.binding.currentPageTv.text.toString())
        assertEquals(" / 3", activity.binding.totalPageTv.text.toString())

        // The pager's first child is the RecyclerView holding its pages, so the holder at position
        // 1 is the second item's page.
        val pages = activity.binding.viewPager.getChildAt(0) as RecyclerView
        val photo = (pages.findViewHolderForAdapterPosition(1) as MultiPhotoPreViewAdapter.MultiPhotoPreViewViewHolder).binding.photoView
        TestBackend.await { photo.drawable is BitmapDrawable }
        // Width 96 shows this page loaded the local file and not the 64 pixel picture the backend
        // serves.
        assertEquals(96, (photo.drawable as BitmapDrawable).bitmap.width)
        pinch(photo, 200f, 500f)
        assertTrue(photo.scaleX > 1f)

        activity.binding.viewPager.currentItem = 0
        idle()
        assertEquals("1", activity.binding.currentPageTv.text.toString())

        // the picture is downloaded into the album's media store entry, and the sheet's save says so
        save(activity)
        TestBackend.await { CenterToast.getHolder(activity) != null }
        assertEquals(activity.getString(R.string.media_save_success), CenterToast.getHolder(activity)!!.textView.text.toString())
        // Three more seconds let the toast's timer run out, after which its holder is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(CenterToast.getHolder(activity))

        // The third item was built from a name alone, with no image URL or URI.
        activity.binding.viewPager.currentItem = 2
        idle()
        save(activity)
        // After the idle inside save, the fail toast is already up, with no backend wait.
        assertEquals(activity.getString(R.string.media_save_fail), CenterToast.getHolder(activity)!!.textView.text.toString())
    }
}
