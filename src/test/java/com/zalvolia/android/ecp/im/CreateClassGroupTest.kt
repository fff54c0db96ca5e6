package com.zalvolia.android.ecp.im

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import app.im.core.listener.IMClient
import app.im.readindex.ConversationManager2
import app.platform.im.sdk.client.ConversationType
import com.zalvolia.android.ecp.classes.createClass
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.GroupChatRoomActivity
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Creating a class group: the route opens the type picker, a type opens its detail page, which creates the group. */
@RunWith(RobolectricTestRunner::class)
class CreateClassGroupTest {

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
        return startScreen(shadowOf(app).nextStartedActivity).get() as FragmentActivity
    }

    /** The shared click delay is left open for the tests after these; a signed-in user signs out. */
    @After
    fun openClicks() {
        DelayedClickListener.canClick = true
        if (IMClient.getInstance().isLoggedIn) {
            signOutWithIm()
        }
    }

    /** A tap after the shared click delay has passed. */
    private fun tap(view: View) {
        DelayedClickListener.canClick = true
        view.performClick()
    }

    private fun FragmentActivity.detail(): CreateDetailFragment {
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
        detail.viewBinding.etGroupName.setText("Grade\n3")
        // line breaks are kept out of a group's name
        assertEquals("Grade3", detail.viewBinding.etGroupName.text.toString())
        assertEquals(View.VISIBLE, detail.viewBinding.ivClearText.visibility)
        tap(detail.viewBinding.ivClearText)
        assertEquals("", detail.viewBinding.etGroupName.text.toString())
    }

    @Test
    fun teacherStudentGroupIsCreatedWithTheClassMembers() {
        val self = signInWithIm("13900001401")
        val parent = self + 501
        val clazz = createClass("Chess club", listOf(parent))
        val page = openCreatePage(hasTeacherStudentGroup = false, classId = clazz.iD, className = "Chess club")
        tap(page.findViewById(R.id.cl_teacher_student_group))
        val detail = page.detail()
        // no name typed: the group takes the class's name
        tap(detail.viewBinding.tvConfirm)
        TestBackend.await { page.isFinishing }
        val group = ConversationManager2.getInstance().conversationList.single { it.coreInfo?.name == "Chess club" }
        assertEquals(setOf(self, parent), group.memberIds.toSet())
        assertEquals(ConversationType.GROUP_CHAT, group.conversationType)
        // the new group's room opens
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GroupChatRoomActivity::class.java.name, room.component!!.className)
        assertEquals(group.conversationId, room.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))
    }
}
