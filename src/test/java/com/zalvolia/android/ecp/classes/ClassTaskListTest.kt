/*
 * Drives the class detail's task lists end to end against TestBackend. Each test signs in and
 * stores tasks through ClassTaskRoutes, then opens the detail the way the class service does. It
 * polls with TestBackend.await until the pager's page for a TaskId shows the expected rows, and
 * only then asserts. A row's count or status is read by walking up from a matching text to its
 * ClassTaskRecordView. The two channel tests connect WsChannelDelegator before opening the screen,
 * and every test pauses, stops and destroys its activity controllers at its end.
 */
package com.zalvolia.android.ecp.classes

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailSubReceiverFragment
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailSubSenderFragment
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskId
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskMeta
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassTaskRecordView
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TaskType
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import com.zalvolia.android.ecp.wschannel.api.WsChannelInitDelegator
import ecp.backend.ClassTaskRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The class detail's task lists: a teacher's sent tasks, a parent's received records. */
@RunWith(RobolectricTestRunner::class)
class ClassTaskListTest {

    /**
     * Reopens the shared click throttle and signs out after every test, so the next test starts
     * with nobody signed in and its first click is not held back by a click made here.
     */
    @After
    fun signOut() {
        DelayedClickListener.canClick = true
        TestSignIn.signOut()
    }


    /** The class's detail, opened as the class service opens it. */
    private fun openDetail(clazz: ManagementClass) = ApplicationProvider.getApplicationContext<Application>().let { app ->
        IClassManagementApi.getInstance()!!.enterClassDetail(app, clazz)
        // enterClassDetail only starts an activity, which Robolectric records instead of
        // launching. nextStartedActivity takes that intent, and setup() runs the activity through
        // create, start and resume. The controller is returned so the test can later pause, stop
        // and destroy it.
        Robolectric.buildActivity(ClassManagementDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** The view of the detail's task page of that list, once the pager has made it. */
    private fun page(screen: ClassManagementDetailActivity, list: TaskId): View? {
        // singleOrNull gives null while the detail fragment isn't attached yet, so page returns
        // null instead of throwing and can be polled inside await.
        val detail = screen.supportFragmentManager.fragments.filterIsInstance<ClassManagementDetailFragment>().singleOrNull()
        // Pager pages are told apart by the TaskMeta in their "mavericks:arg" argument. A page the
        // pager hasn't made yet, or one without a view, gives null.
        return detail?.childFragmentManager?.fragments
            ?.firstOrNull { (it.arguments?.getParcelable<TaskMeta>("mavericks:arg"))?.taskId == list }
            ?.let(Fragment::getView)
    }

    /**
     * A null page or a missing text gives false rather than a crash. A text in a page hidden
     * behind another tab fails too, because isShown is false.
     */
    private fun shows(view: View?, text: String) = view != null && find(view, text)?.isShown == true

    @Test
    fun aTeachersSentTasksShowOnTheirTabsAndAPullShowsANewOne() {
        TestSignIn.signInWithRole("13900000321", "Task School")
        val teacher = UserInfoDelegate.currentSelfUserInfo()!!.userID
        val clazz = createClass("Drama")
        // teacher + 1 stands for some user other than the teacher, so each task has one receiver
        // and no confirmations, hence the "0/1" counts below.
        ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Lin", TaskType.Notice.value, "Sports day", listOf(teacher + 1))
        ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Lin", TaskType.Survey.value, "Lunch survey", listOf(teacher + 1))

        val screen = openDetail(clazz)
        val detail = screen.get()
        // each row with its count of confirmed over received
        fun count(title: String) = generateSequence(page(detail, TaskId.ALL)?.let { find(it, title) } as View?) { it.parent as? View }
            .firstOrNull { it is ClassTaskRecordView }?.findViewById<android.widget.TextView>(R.id.tvCount)?.text?.toString()
        // Waits until both rows are bound with their counts; the asserts that follow repeat the
        // checks so a failure names the value that differed.
        TestBackend.await { count("Sports day") == "0/1" && count("Lunch survey") == "0/1" }
        assertTrue(shows(page(detail, TaskId.ALL), "Sports day") && shows(page(detail, TaskId.ALL), "Lunch survey"))
        assertEquals(listOf("0/1", "0/1"), listOf(count("Sports day"), count("Lunch survey")))
        // A sender's detail holds the sender sub-fragment first; the parent test checks the
        // receiver one in the same place.
        assertEquals(ClassManagementDetailSubSenderFragment::class.java,
            detail.supportFragmentManager.fragments.filterIsInstance<ClassManagementDetailFragment>().single()
                .childFragmentManager.fragments.first().javaClass)

        // the notices' tab lists the notice alone
        val tabs = detail.findViewById<TabLayout>(R.id.tabLayout)
        // Checks that tab 1 is the notice tab before selecting it, so the NOTICE checks below
        // don't silently run against another list.
        assertEquals(detail.getString(R.string.ecp_class_management_impl_class_detail_type_notice), tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.select()
        // The tab switch is posted to the main looper; idling runs it so the pager can make the
        // NOTICE page before page() looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        TestBackend.await { shows(page(detail, TaskId.NOTICE), "Sports day") }
        assertTrue(shows(page(detail, TaskId.NOTICE), "Sports day"))
        // find gives null, so the survey is absent from the notice page rather than only hidden.
        assertNull(find(page(detail, TaskId.NOTICE)!!, "Lunch survey"))

        // a notice sent meanwhile (from the web) shows once the detail is pulled to refresh
        ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Lin", TaskType.Notice.value, "Field trip", listOf(teacher + 1))
        // The backend already holds the field trip, but nothing has told the open screen, so the
        // page still lacks it until the refresh.
        assertNull(find(page(detail, TaskId.NOTICE)!!, "Field trip"))
        detail.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // autoRefresh starts the refresh from the main looper; two seconds of fake time let it run
        // and fire the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestBackend.await { shows(page(detail, TaskId.NOTICE), "Field trip") }
        assertTrue(shows(page(detail, TaskId.NOTICE), "Field trip"))
        // Walks the activity down its lifecycle so it can't act on later tests.
        screen.pause().stop().destroy()
    }

    @Test
    fun aTaskSentMeanwhileShowsAsTheChannelTellsTheOpenList() {
        TestSignIn.signInWithRole("13900000324", "Notice School")
        val teacher = UserInfoDelegate.currentSelfUserInfo()!!.userID
        val clazz = createClass("Art")
        ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Ho", TaskType.Notice.value, "Open day", listOf(teacher + 1))
        // An earlier test in the same process may have connected the channel already; init runs
        // only when it hasn't, and the await below holds until it is connected.
        if (!WsChannelDelegator.isConnected()) {
            WsChannelInitDelegator.init(ApplicationProvider.getApplicationContext<Application>())
        }
        TestBackend.await { WsChannelDelegator.isConnected() }
        val screen = openDetail(clazz)
        val detail = screen.get()
        // detailLoaded as well, so the detail's own first load is over before the channel messages
        // arrive.
        TestBackend.await { shows(page(detail, TaskId.ALL), "Open day") && detailLoaded(detail) }

        // a garbled class message (not a notice) is dropped
        val garbled = WsChannelMsg()
        garbled.service = IClassManagementApi.getAppId()
        garbled.method = 1
        // The payload is cut off inside its JSON; the test only goes on if the screen survives it
        // and still handles the next message.
        garbled.payload = "{\"type\":".toByteArray()
        TestBackend.start().frontier.push(garbled.encode())
        // a task sent from the web: the channel tells the sender, whose open list reloads
        val fair = ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Ho", TaskType.Notice.value, "Book fair", listOf(teacher + 1))
        // The fair is stored but not yet announced, so its later showing can only come from the
        // channel message.
        assertNull(find(page(detail, TaskId.ALL)!!, "Book fair"))
        ClassTaskRoutes.notifyNewTask(fair, IClassManagementApi.getAppId())
        TestBackend.await { shows(page(detail, TaskId.ALL), "Book fair") }
        // Both titles must show: the message leads the open list to reload as a whole, keeping the
        // older task.
        assertTrue(shows(page(detail, TaskId.ALL), "Book fair") && shows(page(detail, TaskId.ALL), "Open day"))
        screen.pause().stop().destroy()
    }

    @Test
    fun aLongListLoadsItsNextPageAtItsEnd() {
        TestSignIn.signInWithRole("13900000325", "Paging School")
        val teacher = UserInfoDelegate.currentSelfUserInfo()!!.userID
        val clazz = createClass("Band")
        // 31 tasks against a first page of 30 leave exactly one, the oldest, Notice 1, for the
        // second page.
        for (i in 1..31) ClassTaskRoutes.putTask(clazz.iD, teacher, "Mr Yu", TaskType.Notice.value, "Notice $i", listOf(teacher + 1))
        val screen = openDetail(clazz)
        val detail = screen.get()
        // Notice 31 is the newest and so sits on the first page; its showing marks the first load
        // as done.
        TestBackend.await { shows(page(detail, TaskId.ALL), "Notice 31") }
        // the first page holds the newest 30: the oldest shows once the list is scrolled to its end
        val list = page(detail, TaskId.ALL)!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Before any scrolling the adapter holds the first page only.
        assertEquals(30, list.adapter!!.itemCount)
        // Each poll scrolls to the current last row. Once the next page arrives the adapter grows
        // to 31, and a later poll scrolls to Notice 1.
        TestBackend.await { list.scrollToPosition(list.adapter!!.itemCount - 1); shows(list, "Notice 1") }
        // Notice 2 ends the first page and Notice 1 starts the second, so both sides of the page
        // boundary show.
        assertTrue(shows(list, "Notice 1") && shows(list, "Notice 2"))
        screen.pause().stop().destroy()
    }

    @Test
    fun aParentsRecordShowsItsStatusAsTheChannelTellsAndAPullReadsItBack() {
        // The parent is stored first so the class and its tasks can name them as member and
        // receiver.
        val parent = ClassTaskRoutes.putParentRole("13900000323", "Parent School")
        TestSignIn.signInWithRole("13900000322", "Record School")
        val teacher = UserInfoDelegate.currentSelfUserInfo()!!.userID
        val clazz = createClass("Choir", listOf(parent))
        val concert = ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Wu", TaskType.Notice.value, "Concert", listOf(parent))
        ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Wu", TaskType.Notice.value, "Rehearsal", listOf(parent))
        // Signing out and back in as the parent switches the client to the receiver's side of the
        // same class.
        TestSignIn.signOut()
        TestSignIn.signIn("13900000323")
        if (!WsChannelDelegator.isConnected()) {
            WsChannelInitDelegator.init(ApplicationProvider.getApplicationContext<Application>())
        }
        TestBackend.await { WsChannelDelegator.isConnected() }

        val screen = openDetail(clazz)
        val detail = screen.get()
        fun row(title: String) = generateSequence(page(detail, TaskId.ALL)?.let { find(it, title) } as View?) { it.parent as? View }
            .firstOrNull { it is ClassTaskRecordView }
        fun tag(title: String) = row(title)?.findViewById<android.widget.TextView>(R.id.tvTag)?.text?.toString()
        val inProgress = detail.getString(R.string.ecp_class_management_impl_class_detail_status_in_progress)
        val confirmed = detail.getString(R.string.ecp_class_management_impl_class_detail_status_confirmed)
        // Neither record is confirmed yet, so both start in progress.
        TestBackend.await { tag("Concert") == inProgress && tag("Rehearsal") == inProgress && detailLoaded(detail) }
        assertEquals(listOf(inProgress, inProgress), listOf(tag("Concert"), tag("Rehearsal")))
        assertEquals(ClassManagementDetailSubReceiverFragment::class.java,
            detail.supportFragmentManager.fragments.filterIsInstance<ClassManagementDetailFragment>().single()
                .childFragmentManager.fragments.first().javaClass)

        // a status notice of a record the list doesn't hold changes nothing
        val stray = WsChannelMsg()
        stray.service = IClassManagementApi.getAppId()
        stray.method = 1
        // Names record id "1", which the list holds no row for; both tags must be unchanged
        // afterwards.
        stray.payload = """{"type":2,"task_record_status":{"receiver_task_record_id":"1","receiver_status":2}}""".toByteArray()
        TestBackend.start().frontier.push(stray.encode())
        // the parent confirms the concert (on its notice page): the channel tells the list
        ClassTaskRoutes.confirm(concert, parent, IClassManagementApi.getAppId())
        // Only the concert was confirmed, so the rehearsal staying in progress shows the message
        // changed that one row alone.
        TestBackend.await { tag("Concert") == confirmed && tag("Rehearsal") == inProgress }
        assertEquals(listOf(confirmed, inProgress), listOf(tag("Concert"), tag("Rehearsal")))

        screen.pause().stop().destroy()

        // the stored status is what the detail reads back when opened again
        val again = openDetail(clazz)
        // Reads from the new controller's activity; the earlier tag helper still points at the
        // destroyed screen.
        fun tagAgain(title: String) = generateSequence(page(again.get(), TaskId.ALL)?.let { find(it, title) } as View?) { it.parent as? View }
            .firstOrNull { it is ClassTaskRecordView }?.findViewById<android.widget.TextView>(R.id.tvTag)?.text?.toString()
        TestBackend.await { tagAgain("Concert") == confirmed && tagAgain("Rehearsal") == inProgress }
        assertEquals(listOf(confirmed, inProgress), listOf(tagAgain("Concert"), tagAgain("Rehearsal")))
        again.pause().stop().destroy()
    }
}
