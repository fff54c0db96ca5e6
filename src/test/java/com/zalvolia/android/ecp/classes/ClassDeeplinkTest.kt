package com.zalvolia.android.ecp.classes

import android.content.Intent
import android.net.Uri
import com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity
import com.zalvolia.android.ecp.deeplink.DeeplinkActivity
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Class links open through the deeplink handler: a notice's page, or the route a link names. */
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
}
