package com.zalvolia.android.ecp.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCacheDelegate
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import network.TestBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** For the home apps tests: the main screen opened on its home tab, and the views it shows. */
object HomeScreen {
    /** Opens the main screen that the sign-in's intent names and taps its "Home" tab. */
    fun open(home: Intent): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.get().findViewById<LinearLayout>(R.id.navigationLinearLayout)
        DelayedClickListener.canClick = true
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Home" }.performClick()
        return main
    }

    /**
     * Waits until the app has the backend's answer to its common apps update (none is left
     * pending): an answer that a test's end drops would keep the app's one-update-at-a-time
     * guard closed for the later tests.
     */
    fun awaitCommonAppsSaved() = TestBackend.await {
        CommonAppCacheDelegate.lastUpdateFailed("home_page_store_group", UserInfoDelegate.currentMemberInfo(), null) == null
    }

    /** The views of type under view, in layout order. */
    fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
