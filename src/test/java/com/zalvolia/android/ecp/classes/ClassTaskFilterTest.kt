/*
 * Two Robolectric tests open a class detail through the class management API and check its task
 * pages. In the first, a teacher's two sent notices, one of them confirmed by a parent, are
 * filtered by status through the status popup. Each row's confirmation count is read by walking up
 * from the title's text view to its ClassTaskRecordView. In the second, the parent signs in with
 * the web socket channel connected and waits until detailLoaded reports no load in flight. Then
 * told records of a listed and a new task must leave the new-task button hidden and then show it.
 * The page helper picks the first child fragment of the requested type inside the detail fragment.
 */
package com.zalvolia.android.ecp.classes

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.airbnb.mvrx.withState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailSubReceiverFragment
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailSubSenderFragment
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The class detail's task pages: the status filter over a teacher's sent tasks with each one's count of
 * confirmations, and a parent's button for the tasks that arrived since the page loaded.
 */
@RunWith(RobolectricTestRunner::class)
class ClassTaskFilterTest {

    /**
     * The static canClick flag is set back to true after each test, before the sign-out.
     */
    @After
    fun signOut() {
        // canClick is shared across tests, so it is restored here.
        DelayedClickListener.canClick = true
        TestSignIn.signOut()
    }

    /** The class's detail, opened as the class service opens it. */
    private fun openDetail(clazz: ManagementClass) = ApplicationProvider.getApplicationContext<Application>().let { app ->
        IClassManagementApi.getInstance()!!.enterClassDetail(app, clazz)
        // nextStartedActivity is the intent enterClassDetail just started, built here with setup.
        Robolectric.buildActivity(ClassManagementDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** The detail's first task page (all tasks). */
    private inline fun <reified F : Fragment> page(detail: ClassManagementDetailActivity) =
        detail.supportFragmentManager.fragments.filterIsInstance<ClassManagementDetailFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<F>().first()

    @Test
    fun aTeacherFiltersTheSentTasksByStatusAndSeesHowManyConfirmedEach() {
        // The parent role is put first; its id is the class member and the receiver of every task.
        val parent = ClassTaskRoutes.putParentRole("13900000331", "Filter Parents")
        TestSignIn.signInWithRole("13900000330", "Filter School")
        val teacher = UserInfoDelegate.currentSelfUserInfo()!!.userID
        val clazz = createClass("Chess", listOf(parent))
        // Trip and Fair are both notices to the parent, and the page lists the later-made Fair
        // first.
        val trip = ClassTaskRoutes.putTask(clazz.iD, teacher, "Mr Ho", TaskType.Notice.value, "Trip", listOf(parent))
        val fair = ClassTaskRoutes.putTask(clazz.iD, teacher, "Mr Ho", TaskType.Notice.value, "Fair", listOf(parent))
        // Only Trip is confirmed, which gives the counts "1/1" for Trip and "0/1" for Fair.
        ClassTaskRoutes.confirm(trip, parent, IClassManagementApi.getAppId())

        val app = ApplicationProvider.getApplicationContext<Application>()
        val screen = openDetail(clazz)
        val detail = screen.get()
        // titles is null until the sender view model holds a task list.
        fun titles() = withState(page<ClassManagementDetailSubSenderFragment>(detail).getSubViewModel()) { it.taskList?.map { task -> task.title } }
        // each sent task's "confirmed/received", as its row shows it
        fun counts() = titles()?.associateWith { title ->
            generateSequence(page<ClassManagementDetailSubSenderFragment>(detail).view?.let { find(it, title) } as View?) { it.parent as? View }
                .firstOrNull { it is ClassTaskRecordView }?.findViewById<TextView>(R.id.tvCount)?.text?.toString()
        }
        // A row not yet laid out maps its title to null, so the wait holds until both rows show
        // their counts.
        TestBackend.await { counts() == mapOf("Fair" to "0/1", "Trip" to "1/1") }
        assertEquals(listOf("Fair", "Trip"), titles())

        val status = detail.findViewById<TextView>(R.id.tvStatus)
        // The status view is tapped to open the popup, then the entry with the label's text is
        // tapped in the latest popup window; !! fails if no entry has that text.
        fun pick(label: Int) {
            click(status)
            click(find(shadowOf(app).latestPopupWindow.contentView, detail.getString(label))!!)
        }
        // pending first, which none of them is: the page empties
        pick(R.string.ecp_class_management_impl_class_detail_status_pending)
        // Neither task is pending, so the filtered list is empty, not null.
        TestBackend.await { titles() == emptyList<String>() }
        assertEquals(detail.getString(R.string.ecp_class_management_impl_class_detail_status_pending), status.text.toString())
        pick(R.string.ecp_class_management_impl_class_detail_status_confirmed)
        // Only Trip is confirmed at this point.
        TestBackend.await { titles() == listOf("Trip") }
        assertEquals(detail.getString(R.string.ecp_class_management_impl_class_detail_status_confirmed), status.text.toString())

        // the parent confirms the fair too: a pull lists it among the confirmed, with its count
        ClassTaskRoutes.confirm(fair, parent, IClassManagementApi.getAppId())
        // A pull refresh reloads the page; idling two seconds lets its delayed work run.
        detail.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Fair now shows among the confirmed, with "1/1", after the reload.
        TestBackend.await { counts() == mapOf("Fair" to "1/1", "Trip" to "1/1") }
        screen.pause().stop().destroy()
    }

    @Test
    fun aParentIsToldOfNewTasksOnAButtonThatListsThem() {
        // The parent role is put before the teacher signs in, and the teacher's class and task go
        // to that parent.
        val parent = ClassTaskRoutes.putParentRole("13900000333", "Button Parents")
        TestSignIn.signInWithRole("13900000332", "Button School")
        val teacher = UserInfoDelegate.currentSelfUserInfo()!!.userID
        val clazz = createClass("Band", listOf(parent))
        val gig = ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Li", TaskType.Notice.value, "Gig", listOf(parent))
        // The teacher signs out and the parent signs in, so the detail opens on the receiver page.
        TestSignIn.signOut()
        TestSignIn.signIn("13900000333")
        // The channel is started only when it is not already connected, and the wait that follows
        // holds until it connects.
        if (!WsChannelDelegator.isConnected()) {
            WsChannelInitDelegator.init(ApplicationProvider.getApplicationContext<Application>())
        }
        TestBackend.await { WsChannelDelegator.isConnected() }

        val screen = openDetail(clazz)
        val detail = screen.get()
        fun page() = page<ClassManagementDetailSubReceiverFragment>(detail)
        fun state() = withState(page().getSubViewModel()) { it }
        // Besides the listed task, detailLoaded must hold, so that no page load is in flight when
        // the notices arrive.
        TestBackend.await { state().taskList?.map { it.task.title } == listOf("Gig") && detailLoaded(detail) }
        val button = page().requireView().findViewById<View>(R.id.refreshButton)

        // told again of the record it already lists: nothing new, the button stays hidden
        ClassTaskRoutes.tellNewRecords(gig, IClassManagementApi.getAppId())
        TestBackend.await { state().latestTaskRecordCount == 0 }
        assertFalse(button.isShown)

        // Parade is new to the page, and the record notice for it should raise the button.
        val parade = ClassTaskRoutes.putTask(clazz.iD, teacher, "Ms Li", TaskType.Notice.value, "Parade", listOf(parent))
        ClassTaskRoutes.tellNewRecords(parade, IClassManagementApi.getAppId())
        val tips = page().requireView().findViewById<TextView>(R.id.refreshTips)
        // Idling inside the wait runs what the notice posted to the main looper before
        // button.isShown is checked each time.
        TestBackend.await { shadowOf(Looper.getMainLooper()).idle(); button.isShown }
        // The tips text is the string formatted with "1", the one new task.
        assertEquals(detail.getString(R.string.ecp_class_management_impl_class_detail_sub_new_task_record, "1"), tips.text.toString())
        click(tips)
        // Tapping the tips reloads the page, with Parade listed before Gig.
        TestBackend.await { state().taskList?.map { it.task.title } == listOf("Parade", "Gig") }
        shadowOf(Looper.getMainLooper()).idle()
        // After the reload the button is hidden again.
        assertFalse(button.isShown)
        screen.pause().stop().destroy()
    }
}
