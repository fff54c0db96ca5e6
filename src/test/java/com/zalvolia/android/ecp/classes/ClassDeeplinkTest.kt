package com.zalvolia.android.ecp.classes

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity
import com.zalvolia.android.ecp.deeplink.DeeplinkActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Class links open through the deeplink handler: the main screen's classes tab, a notice's page, or the route a link names. */
@RunWith(RobolectricTestRunner::class)
class ClassDeeplinkTest {

    private fun open(link: String): Intent {
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun noticeLinkOpensTheNoticePage() {
        val notice = open("ecp://links.example/classManagement/openNoticeDetail?id=42")
        assertEquals(WebxWebViewActivity::class.java.name, notice.component!!.className)
        assertTrue(notice.getStringExtra("url")!!.endsWith("/class-manage/m/notification/detail?id=42&role_subject=null"))

        // an id that is no number opens the notice page without one
        val noId = open("ecp://links.example/classManagement/openNoticeDetail?id=forty")
        assertTrue(noId.getStringExtra("url")!!.contains("notification/detail?id=null"))

        // a link of the class routes opens the screen it names
        val create = open("ecp://class_management/create_class")
        assertEquals(CreateGradeActivity::class.java.name, create.component!!.className)
    }

    @Test
    fun classLinkTurnsTheOpenMainScreenToTheClassesTabMarked() {
        val home = TestSignIn.signInWithRole("13900001481", "Link School")
        val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()

        // the link reaches the main screen that is open (a second one would take the classes
        // tab's title view from it, and its tabs would stay unmarked)
        val link = open("ecp://links.example/classManagement/open")
        assertEquals("classManagement", link.getStringExtra("select_home_tab"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(link.component!!, 0).launchMode)
        controller.newIntent(link)
        // the pager turns once the adapter's list diff (off the main thread) is in place
        TestBackend.await { main.activityMainBinding.viewPager.currentItem == 4 }
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        val marked = (0 until tabs.childCount).map { tabs.getChildAt(it) }.filter { it.isSelected }
        assertEquals(listOf("Classes"), marked.map { it.findViewById<TextView>(R.id.name).text.toString() })
        controller.pause().stop().destroy()
        TestSignIn.signOut()
    }
}
