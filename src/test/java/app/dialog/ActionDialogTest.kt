/*
 * Checks two kinds of dialog under Robolectric: the action dialog made by its builder, with
 * buttons side by side or one row per action, and the loading dialog a base page starts and stops.
 * Each test builds its own BaseActivity, and callbacks record into local variables for the
 * assertions.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActionDialogTest {

    @Test
    fun dialogShowsContentAndButtonsCallBack() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val clicks = mutableListOf<Int>()
        val dialog = ActionDialog.Builder(activity).apply {
            title = "提示"
            message = "确定退出吗"
            // Actions are numbered in the order they are added, so cancel is 0 and confirm is 1.
            // Each lambda gets the dialog and that index.
            addAction("取消", ButtonStyle.WHITE_LEFT_BOTTOM) { _, index -> clicks += index }
            addAction("确定", ButtonStyle.WHITE_RIGHT_BOTTOM) { d, index -> clicks += index; d.dismiss() }
        }.create()
        dialog.show()

        assertEquals("提示", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("确定退出吗", dialog.findViewById<TextView>(R.id.message).text.toString())
        // With this pair of actions, the single-button view stays hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.single_action).visibility)
        // Only the right button is clicked, so only index 1 is recorded. Its lambda dismisses the
        // dialog, which the last assertion checks.
        dialog.findViewById<TextView>(R.id.right_action).performClick()
        assertEquals(listOf(1), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun verticalLayoutAddsOneRowPerAction() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var clicked = -1
        val dialog = ActionDialog.Builder(activity).apply {
            message = "选择"
            // 1 selects the layout with one row per action, placed in multi_action_container.
            buttonLayout = 1
            listOf("拍照", "相册", "取消").forEach { addAction(it, ButtonStyle.WHITE_BOTTOM) { _, i -> clicked = i } }
        }.create()
        dialog.show()

        val container = dialog.findViewById<android.widget.LinearLayout>(R.id.multi_action_container)
        assertEquals(3, container.childCount)
        // The third row's text view answers with index 2, its place in the added order.
        container.getChildAt(2).findViewById<TextView>(R.id.text).performClick()
        assertEquals(2, clicked)
    }

    @Test
    fun startLoadingShowsOneDialogUntilStopped() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.startLoading("上传中")
        val loading = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(loading.isShowing)
        assertEquals("上传中", loading.findViewById<TextView>(R.id.loading_tip).text.toString())
        // A second start, with no tip, leaves the same dialog in baseLoadingDialog instead of
        // opening another one.
        activity.startLoading()
        assertTrue(loading === activity.baseLoadingDialog)

        // Stopping closes the dialog that the first start opened.
        activity.stopLoading()
        assertFalse(loading.isShowing)
    }
}
