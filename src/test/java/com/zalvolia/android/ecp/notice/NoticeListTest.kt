package com.zalvolia.android.ecp.notice

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.notice.impl.NoticeListActivity
import ecp.backend.WebRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The notice list, opened through its route. */
@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun rows(list: RecyclerView): List<Long> =
        (0 until (list.adapter?.itemCount ?: 0)).map { list.adapter!!.getItemId(it) }

    @Test
    fun theRouteOpensTheListWithAPublishedNotice() {
        val main = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole("13900001401")).setup()
        opened += main
        WebRoutes.publishAnnouncement(140101L)

        SmartRouter.buildRoute(main.get(), "//applink-ecp.byted.edu/announcement/open").open()
        val notices = Robolectric.buildActivity(
            NoticeListActivity::class.java, TestSignIn.awaitStarted(main.get(), NoticeListActivity::class.java.name)
        ).setup().also { opened += it }.get()

        TestBackend.await { notices.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.let { 140101L in rows(it) } == true }
        val list = notices.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        assertEquals(true, 140101L in rows(list))
    }
}
