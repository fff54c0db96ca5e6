/*
 * Robolectric tests for two bottom action sheets and a full-screen dialog fragment, each shown
 * through a live activity's fragment manager. Each test shows a fragment, idles the main looper so
 * the show transaction and any posted work run, and then reads views from the fragment's dialog.
 * It then checks which callbacks ran, or that the fragment removed itself, by looking up its tag.
 */
package com.zalvolia.android.ecp.ui.dialog

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.BaseFullScreenDialogFragment
import app.task.DelayedClickListener
import app.dialog.FullScreenDialog
import app.dialog.ItemAction
import app.dialog.ItemProps
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BottomSheetDialogsTest {


    /**
     * JUnit builds a fresh instance for each test method, so this runs before every test. Without
     * it, a click made in an earlier test could leave the flag false, and the performClick calls
     * below could be ignored.
     */
    init {
        // the click debounce flag is static; its reset was posted to an earlier test's main looper
        DelayedClickListener.canClick = true
    }

    /**
     * setup() creates, starts and resumes the activity, so fragments can be shown on it at once.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    /**
     * idleFor moves the main looper's clock ahead by one second and runs tasks posted with delays
     * up to that long, not only the tasks due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun bottomActionSheetShowsItemsAndCallsTheTappedOne() {
        // Records the label of each item callback that runs, in order.
        val tapped = mutableListOf<String>()
        val sheet = BottomActionDialogFragment.newInstance(
            listOf(ItemProps("拍照") { tapped += "拍照" }, ItemProps("从相册选择") { tapped += "相册" })
        )
        sheet.show(activity.supportFragmentManager, "sheet")
        // show() commits asynchronously, and idling runs the commit.
        idle()

        // The container holds one row per item, in list order.
        val container = sheet.dialog!!.findViewById<LinearLayout>(R.id.mainContainer)
        assertEquals(2, container.childCount)
        // With two items, child 1 is the last row, and its divider is expected to be hidden.
        assertEquals(View.GONE, container.getChildAt(1).findViewById<View>(R.id.diverLine).visibility)
        // Only the second item's callback should run, and the sheet should dismiss itself, so the
        // tag lookup returns null.
        container.getChildAt(1).performClick()
        idle()
        assertEquals(listOf("相册"), tapped)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("sheet") == null)
    }

    @Test
    fun bottomActionSheetWithoutItemsClosesItself() {
        // An empty item list gives the sheet nothing to show, so it is expected to remove itself
        // once shown.
        BottomActionDialogFragment.newInstance(emptyList()).show(activity.supportFragmentManager, "empty")
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("empty") == null)
    }

    @Test
    fun titleSheetShowsTitleAndCancelCallsBack() {
        var cancelled = false
        val sheet = TitleBottomActionDialogFragment().apply {
            titleItem = ItemAction("删除这条消息？", null, null)
            actionItems = listOf(ItemAction("删除", 0xFFF54A45.toInt(), null))
            onCancelListener = { cancelled = true }
        }
        sheet.show(activity.supportFragmentManager, "title")
        idle()

        val title = sheet.dialog!!.findViewById<TextView>(R.id.tv_title)
        assertEquals("删除这条消息？", title.text.toString())
        // Clicking cancel should reach onCancelListener.
        sheet.dialog!!.findViewById<View>(R.id.cancelBtn).performClick()
        idle()
        assertTrue(cancelled)
    }

    @Test
    fun titleSheetWithoutActionsClosesItself() {
        // Neither titleItem nor actionItems is set before show().
        val sheet = TitleBottomActionDialogFragment()
        sheet.show(activity.supportFragmentManager, "empty")
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("empty") == null)
    }

    /**
     * The content view is a single TextView with a known id and text, so the test can find it
     * inside the dialog.
     */
    class NoticeFragment : BaseFullScreenDialogFragment() {
        override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { id = R.id.text; text = "全屏内容" }
    }

    @Test
    fun fullScreenDialogShowsContentAndKeepsBack() {
        val fragment = NoticeFragment()
        // showDialog reports with its return value whether the dialog was shown.
        assertTrue(fragment.showDialog(activity.supportFragmentManager, "full"))
        idle()

        val dialog = fragment.dialog as FullScreenDialog
        assertTrue(dialog.isShowing)
        assertEquals("全屏内容", dialog.findViewById<TextView>(R.id.text)!!.text.toString())
        val flags = dialog.window!!.decorView.systemUiVisibility
        // Masking with the flag checks only that bit, because other systemUiVisibility bits may
        // also be set.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Only an ACTION_UP back event is sent. The dialog staying visible shows that back does
        // not dismiss it.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(dialog.isShowing)
    }
}
