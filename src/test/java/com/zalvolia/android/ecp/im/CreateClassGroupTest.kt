/*
 * Drives the class-group creation screens end to end under Robolectric: a route opens the type
 * picker, a tap on a type shows its detail fragment, and confirming creates the group through the
 * test backend. openCreatePage, tap and detail run in that order in each test. The shared click
 * flag and the IM sign-in are process-wide state, so the after-hook resets both between tests. The
 * member-picking test replays the picker's start intent in a real picker activity and hands its
 * result back to the page.
 */
package com.zalvolia.android.ecp.im

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import app.im.core.listener.IMClient
import app.im.readindex.ConversationListModel
import app.platform.im.sdk.client.ConversationType
import com.zalvolia.android.ecp.classes.createClass
import com.zalvolia.android.ecp.classes.find
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerActivity
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.GroupChatRoomActivity
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment
import ecp.backend.ContactsRoutes
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Creating a class group: the route opens the type picker, a type opens its detail page, which creates the group;
 * a class group's members are picked from the class's members.
 */
@RunWith(RobolectricTestRunner::class)
class CreateClassGroupTest {

    /**
     * classId and className default to placeholders for the tests that never reach the backend;
     * the creating tests pass a class made on the backend so the group gets its members.
     */
    private fun openCreatePage(hasTeacherStudentGroup: Boolean, classId: Long = 7L, className: String = "Class 3"): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//im/create_class_group")
            .withParam("activity_params_class_id", classId)
            .withParam("activity_params_class_name", className)
            .withParam("activity_params_member_count", 31)
            .withParam("activity_params_has_family_school_group", false)
            .withParam("activity_params_has_teacher_student_group", hasTeacherStudentGroup)
            .withParam("activity_params_org_id", 2L)
            .open()
        // The router only records the start intent on the application shadow; startScreen builds
        // and sets up the activity that intent names.
        return startScreen(shadowOf(app).nextStartedActivity).get() as FragmentActivity
    }

    /** The shared click delay is left open for the tests after these; a signed-in user signs out. */
    @After
    fun openClicks() {
        // canClick is a static flag shared by every DelayedClickListener, so a click left pending
        // in one test would swallow the first tap of the next.
        DelayedClickListener.canClick = true
        if (IMClient.getInstance().isLoggedIn) {
            signOutWithIm()
        }
    }

    /** A tap after the shared click delay has passed. */
    private fun tap(view: View) {
        // Resetting the flag before each click means two taps in a row are not dropped as a double
        // click.
        DelayedClickListener.canClick = true
        view.performClick()
    }

    private fun FragmentActivity.detail(): CreateDetailFragment {
        // The type tap commits the detail fragment asynchronously; idling the main looper runs it,
        // and single() then fails if none or more than one was added.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<CreateDetailFragment>().single()
    }

    @Test
    fun teacherStudentGroupTakesTheWholeClass() {
        val page = openCreatePage(hasTeacherStudentGroup = false)
        tap(page.findViewById(R.id.cl_teacher_student_group))
        val detail = page.detail()
        assertEquals("Class 3", detail.viewBinding.tvClassName.text.toString())
        assertEquals("31 members", detail.viewBinding.tvMemberCount.text.toString())
        // the members are the class's: the page can be confirmed at once
        assertTrue(detail.viewBinding.tvConfirm.isEnabled)
        detail.viewBinding.etGroupName.setText("Parents and teachers")
        // "Parents and teachers" has 7 + 1 + 3 + 1 + 8 = 20 characters, shown against a limit of
        // 50.
        assertEquals("20/50", detail.viewBinding.tvClassNameCount.text.toString())
    }

    @Test
    fun classGroupWithoutMembersCannotBeConfirmed() {
        val page = openCreatePage(hasTeacherStudentGroup = true)
        // a teacher-student group exists already: that choice is not offered again
        assertEquals(View.GONE, page.findViewById<View>(R.id.cl_teacher_student_group).visibility)
        tap(page.findViewById(R.id.cl_class_group))
        val detail = page.detail()
        // nobody picked yet: confirming is off and the pick hint shows
        assertFalse(detail.viewBinding.tvConfirm.isEnabled)
        assertEquals(View.VISIBLE, detail.viewBinding.tvAddGroupMemberResult.visibility)
        // The embedded newline is removed as the text is set, so the field reads "Grade3".
        detail.viewBinding.etGroupName.setText("Grade\n3")
        // line breaks are kept out of a group's name
        assertEquals("Grade3", detail.viewBinding.etGroupName.text.toString())
        assertEquals(View.VISIBLE, detail.viewBinding.ivClearText.visibility)
        // The clear icon shows only while the name is non-empty; tapping it empties the field.
        tap(detail.viewBinding.ivClearText)
        assertEquals("", detail.viewBinding.etGroupName.text.toString())
    }

    @Test
    fun styledNameKeepsItsLineBreaksOut() {
        val page = openCreatePage(hasTeacherStudentGroup = true)
        tap(page.findViewById(R.id.cl_class_group))
        val detail = page.detail()
        // a pasted bold name with a line break
        val pasted = SpannableString("Grade\n3").apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, 0) }
        // A SpannableString goes through the same newline filter as plain text; the span must not
        // keep the break.
        detail.viewBinding.etGroupName.setText(pasted)
        assertEquals("Grade3", detail.viewBinding.etGroupName.text.toString())
    }

    @Test
    fun teacherStudentGroupIsCreatedWithTheClassMembers() {
        val self = signInWithIm("13900001401")
        // An id offset from the user's own, so the class member differs from the creator.
        val parent = self + 501
        val clazz = createClass("Chess club", listOf(parent))
        val page = openCreatePage(hasTeacherStudentGroup = false, classId = clazz.iD, className = "Chess club")
        tap(page.findViewById(R.id.cl_teacher_student_group))
        val detail = page.detail()
        // no name typed: the group takes the class's name
        tap(detail.viewBinding.tvConfirm)
        // Creation goes through the backend asynchronously; the page finishes only once the group
        // exists.
        TestBackend.await { page.isFinishing }
        val group = ConversationListModel.getInstance().conversationList.single { it.coreInfo?.name == "Chess club" }
        // The creator is added to the class's members, so the group holds both ids.
        assertEquals(setOf(self, parent), group.memberIds.toSet())
        assertEquals(ConversationType.GROUP_CHAT, group.conversationType)
        // the new group's room opens
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GroupChatRoomActivity::class.java.name, room.component!!.className)
        assertEquals(group.conversationId, room.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))
    }

    @Test
    fun classGroupIsCreatedWithMembersPickedFromTheClass() {
        val me = "13900001471"
        val colleague = "13900001472"
        // The user gets a member role under the named school before signing in.
        TestBackend.start().putMemberRole(me, "Go School")
        val self = signInWithIm(me)
        ContactsRoutes.putName(colleague, "Wu Fang")
        val clazz = createClass("Go club", listOf(ContactsRoutes.userId(colleague)))
        val page = openCreatePage(hasTeacherStudentGroup = true, classId = clazz.iD, className = "Go club")
        tap(page.findViewById(R.id.cl_class_group))
        val detail = page.detail()

        // the member picker opens on the class's members: its teachers, the colleague among them
        tap(detail.viewBinding.clAddGroupMember)
        // The add-member tap starts the picker for a result; its intent is replayed in a real
        // picker activity below.
        val started = shadowOf(page).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContactsPickerActivity::class.java, started.intent).setup().get()
        fun pickerPage(): RecyclerView {
            shadowOf(Looper.getMainLooper()).idle()
            // The picker's only top-level fragment hosts the member page in its container; the
            // list is read fresh on every call because the page can be replaced while navigating
            // levels.
            return picker.supportFragmentManager.fragments.single().childFragmentManager
                .findFragmentById(R.id.container)!!.requireView().findViewById(R.id.member_list)
        }
        fun RecyclerView.row(text: String): View? {
            // A RecyclerView creates no child rows until it is measured and laid out; the tall
            // 20000 px height lets every row be bound at once.
            measure(0, 0)
            layout(0, 0, 1080, 20000)
            // Only bound rows are searched, and the first whose subtree holds a view showing the
            // text is returned, or null.
            return (0 until childCount).map { getChildAt(it) }.firstOrNull { find(it, text) != null }
        }
        // The teachers group row reads the teacher label followed by its count, 2, in full-width
        // parentheses.
        val teachers = "${picker.getString(R.string.teacher)}（2）"
        TestBackend.await { pickerPage().row(teachers) != null }
        // next_level opens the group's members instead of selecting the whole group.
        tap(pickerPage().row(teachers)!!.findViewById(R.id.next_level))
        TestBackend.await { pickerPage().row("Wu Fang") != null }
        tap(pickerPage().row("Wu Fang")!!)
        // The confirm button is found by its label inside the title bar; it enables once a member
        // is selected.
        val confirm = find(picker.findViewById(R.id.title_bar), "确定")!!
        TestBackend.await { confirm.isEnabled }
        tap(confirm)
        // Idling lets the picker set its result before the result code is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // back on the page, the picked colleague makes the group with the user
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The page takes the picked members asynchronously; confirm enables once they arrive.
        TestBackend.await { detail.viewBinding.tvConfirm.isEnabled }
        tap(detail.viewBinding.tvConfirm)
        TestBackend.await { page.isFinishing }
        val group = ConversationListModel.getInstance().conversationList.single { it.coreInfo?.name == "Go club" }
        // Only the picked colleague and the creator are members, not the whole class.
        assertEquals(setOf(self, ContactsRoutes.userId(colleague)), group.memberIds.toSet())
    }
}
