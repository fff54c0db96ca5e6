package com.zalvolia.android.ecp.main.frame.impl.bubble

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.webview.dialog.WebMoreDialog
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page's "more" menu opens, with the float window's add button from its manager. */
@RunWith(RobolectricTestRunner::class)
class WebMoreFloatButtonTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun moreOpensTheMenuWithTheFloatButton() {
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", "https://school.example/notes").open()
        val activity = Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The click throttle is shared by the whole process; an earlier test's click may hold it.
        DelayedClickListener.canClick = true
        activity.findViewById<View>(R.id.more).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WebMoreDialog>().single() as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(dialog.dialog!!.window!!.decorView).contains(app.getString(R.string.ecp_main_frame_impl_add_float)))
    }
}
