/*
 * Drives a class's group list screen through its UI and checks what the IM gateway and the local
 * conversation list then hold. The first test signs in with a role, creates a class, opens its
 * group list through the class management API, makes a group, and then dissolves it through the
 * bottom sheet's delete mode and a confirm dialog. The second test creates an interest class
 * through the service with both groups requested, and checks the messages tab and the group list
 * against that class. The row helpers lay out the list before reading it, so rows exist only after
 * that layout pass.
 */
package com.zalvolia.android.ecp.im

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.im.core.listener.IMClient
import app.im.readindex.ConversationListModel
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.classes.click
import com.zalvolia.android.ecp.classes.createClass
import com.zalvolia.android.ecp.classes.find
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementGroupActivity
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassGroupInfoView
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import com.zalvolia.android.ecp.im.impl.classgroup.CreateClassGroupActivity
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.ui.toast.CenterToast
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * A class's groups (//class_management/class_management_group): a group made through the IM service
 * joins the list; its owner dissolves it. The groups made with a class reach its members' messages
 * tab, and the list opens their rooms.
 */
@RunWith(RobolectricTestRunner::class)
class ClassGroupDissolveTest {

    @After
    fun signOut() {
        // A static flag that outlives each test; it is set back to true so a later test starts
        // with it true, whatever the clicks here left it at.
        DelayedClickListener.canClick = true
        signOutWithIm()
    }

    /**
     * Measuring and laying out at 1080 by 4000 makes the RecyclerView bind its visible rows; rows
     * beyond that height would not be found.
     */
    private fun rows(list: RecyclerView): List<ClassGroupInfoView> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // The walk stops at the first ClassGroupInfoView on each branch and searches any depth of
        // nesting; a plain non-group view yields nothing.
        fun all(view: View): List<ClassGroupInfoView> = if (view is ClassGroupInfoView) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        return all(list)
    }

    /**
     * The names come in child order, so the list equality checks below also check row order.
     */
    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    private fun sheetItem(groups: FragmentActivity, text: Int): View {
        // The action sheet is a child fragment of the fragment in flContainer, looked up by its
        // tag; the !! fails the test at once if the sheet is not showing.
        val sheet = groups.supportFragmentManager.findFragmentById(R.id.flContainer)!!.childFragmentManager
            .findFragmentByTag("BottomActionDialogFragment")!!.requireView()
        // Returns the parent of the view holding the text, and that parent is what gets clicked.
        return find(sheet, groups.getString(text))!!.parent as View
    }

    @Test
    fun aGroupMadeForTheClassIsListedAndDissolved() {
        val me = "13900001431"
        // The role must be on the backend before sign-in, so the signed-in account already has it.
        TestBackend.start().putMemberRole(me, "Debate School")
        val self = signInWithIm(me)
        val clazz = createClass("Debate", listOf(self + 601))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        IClassManagementApi.getInstance()!!.enterClassGroup(app, clazz, emptyList(), null)
        // enterClassGroup only issues the start intent on the application; the screen is built
        // here from that recorded intent.
        val screen = Robolectric.buildActivity(ClassManagementGroupActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val groups = screen.get()
        val list = groups.findViewById<RecyclerView>(R.id.recyclerView)

        // "create" opens the IM service's page for the class: a home-school group of the whole class
        click(groups.findViewById(R.id.ivSetting))
        click(sheetItem(groups, R.string.ecp_class_management_impl_class_group_create))
        val create = Robolectric.buildActivity(
            CreateClassGroupActivity::class.java,
            TestSignIn.awaitStarted(groups, CreateClassGroupActivity::class.java.name)
        ).setup().get()
        click(create.findViewById(R.id.cl_family_school_group))
        // Idling the main looper commits the fragment transaction, so the single() lookup below
        // finds the detail fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val detail = create.supportFragmentManager.fragments.filterIsInstance<CreateDetailFragment>().single()
        click(detail.viewBinding.tvConfirm)
        TestBackend.await { create.isFinishing }
        // single() also fails if the create step produced no group named Debate, or more than one.
        val group = ConversationListModel.getInstance().conversationList.single { it.coreInfo?.name == "Debate" }
        assertEquals(setOf(self, self + 601), group.memberIds.toSet())
        // the page tells the class's group list, which loads the new group
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestBackend.await { names(list) == listOf("Debate") }

        // a harmless mistake: confirming the dissolve with no group marked dissolves nothing
        click(groups.findViewById(R.id.ivSetting))
        click(sheetItem(groups, R.string.ecp_class_management_impl_class_group_delete))
        TestBackend.await { groups.findViewById<View>(R.id.deleteBar).isShown }
        confirmDissolve(groups)
        // With nothing marked, the screen's failure toast is shown, and the group stays
        // undissolved.
        TestBackend.await { CenterToast.getHolder(groups)?.textView?.text == groups.getString(R.string.ecp_class_management_impl_class_group_delete_fail) }
        assertTrue(!group.isDissolved)

        // the owner marks the group and dissolves it: the IM server drops it and the list empties
        click(rows(list).single())
        // The selected label is formatted with a count of 1 after the single row is tapped.
        TestBackend.await { groups.findViewById<TextView>(R.id.tvSelect).text == groups.getString(R.string.ecp_class_management_impl_class_group_selected, 1) }
        confirmDissolve(groups)
        // Waits for both the gateway's dissolve and the list refresh, which can finish in either
        // order.
        TestBackend.await { group.isDissolved && names(list).isEmpty() }
        assertTrue(group.isDissolved)
        assertEquals(emptyList<String>(), names(list))
        // the next sync leaves the dissolved group out of the user's conversations
        IMClient.getInstance().sync()
        // Only the sync removes the dissolved group from the local conversation list.
        TestBackend.await { ConversationListModel.getInstance().getConversation(group.conversationId) == null }
        screen.pause().stop().destroy()
    }

    @Test
    fun groupsMadeWithTheClassReachTheMessagesTabAndOpenTheirRooms() {
        val (_, tab) = openMessagesTab("13900001432")
        val self = IAccountInfoDelegator.getPassportUserId()
        // The time is taken before the class exists, so a row tagged at that hour or at the
        // current hour both pass; for example, creation at 10:59 and a check at 11:00 would yield
        // two allowed strings.
        val before = System.currentTimeMillis()
        val req = TeacherCreateInterestClassReq().apply {
            name = "Choir"; gradeIDs = listOf(7L); subjects = listOf(2); userIDs = listOf(self + 602)
            createFamilyGroup = true; createStudentGroup = true
        }
        var clazz: ManagementClass? = null
        // The service call runs on a separate thread and is joined, so clazz is set before the
        // test goes on.
        Thread { clazz = IClassManagementApi.getClassManagementService().createInterestClass(req).classInfo }.apply { start() }.join()

        // both groups come in with the next sync, each at the time it was made
        fun tabRows() = tab.apply { measure(0, 0); layout(0, 0, 1080, 4000) }.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // Two rows, one for the family group and one for the student group, because the request
        // asked for both.
        TestBackend.await { tabRows().count { "Choir" in it.allTexts() } == 2 }
        val hour = SimpleDateFormat(tab.context.getString(R.string.im_msg_time_sdf_hour), Locale.getDefault())
        val now = setOf(hour.format(Date(before)), hour.format(Date()))
        // This check covers every row in the tab, not only the Choir rows.
        tabRows().forEach { assertTrue(it.findViewById<TextView>(R.id.tv_tag).text.toString() in now) }

        // the class's groups page: 家校群 opens the home-school group's room
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        IClassManagementApi.getInstance()!!.enterClassGroup(app, clazz!!, emptyList(), null)
        val screen = Robolectric.buildActivity(ClassManagementGroupActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.await { names(list) == listOf("Choir", "Choir") }
        click(rows(list).single { it.findViewById<TextView>(R.id.tvTag).text == "家校群" })
        // The room is matched by class name as a string, and the returned value is its start
        // intent.
        val room = TestSignIn.awaitStarted(screen.get(), "com.zalvolia.android.ecp.im.impl.chat.ui.activity.GroupChatRoomActivity")
        var groups: List<ConversationCoreInfo> = emptyList()
        Thread { groups = IClassManagementApi.getInstance()!!.obtainIMGroupListSync(clazz!!.iD) }.apply { start() }.join()
        // The room must be opened with the conversation id of the class's HomeSchool group, as the
        // gateway reports it.
        assertEquals(groups.single { it.groupType == GroupType.HomeSchool.value }.conversationID,
            room.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))
        assertEquals(listOf("Choir", "Choir"), names(list))
        screen.pause().stop().destroy()
    }

    /**
     * The two steps run in order: tvSure opens the dialog, and the dialog's confirm button then
     * performs the dissolve.
     */
    private fun confirmDissolve(groups: FragmentActivity) {
        click(groups.findViewById(R.id.tvSure))
        val dialog = ShadowDialog.getLatestDialog()
        click(find(dialog.window!!.decorView, groups.getString(R.string.ecp_class_management_impl_class_group_dialog_sure))!!)
    }
}
