package com.zalvolia.android.ecp.classes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.classmanagement.gradesubject.GradeSubjectPuller
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity
import com.zalvolia.android.ecp.classmanagement.impl.GradeSelectFragment
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassReq
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import ecp.backend.ClassesRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Creating a class: its name, a grade from the school's list, its members, its groups; an empty name is refused; a refused creation keeps the screen. */
@RunWith(RobolectricTestRunner::class)
class CreateClassTest {

    /** The signed-in user is process-wide: later tests start with nobody signed in. */
    @After
    fun signOut() {
        TestSignIn.signOut()
    }

    /** Opens the create route as the app does and starts the screen it names. */
    private fun openCreateScreen(): CreateGradeActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        SmartRouter.buildRoute(app, "//class_management/create_class").open()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CreateGradeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CreateGradeActivity::class.java, intent).setup().get()
    }

    /** A click as a user makes it: a moment after the last one, so the shared throttle lets it through. */

    @Test
    fun namedClassWithGradeAndMemberIsCreated() {
        TestSignIn.signIn("13900000301")
        DelayedClickListener.canClick = true
        val screen = openCreateScreen()
        TestBackend.await { !GradeSubjectPuller.gradeCache[UserInfoDelegate.currentMemberId()].isNullOrEmpty() }
        val binding = screen.viewBinding

        // no name yet: the confirm button takes no click
        assertFalse(binding.flConfirm.isEnabled)

        // a grade from the school's list
        click(binding.clSelectGrade)
        val picker = screen.supportFragmentManager.findFragmentByTag("gradeSelectFragmentTag") as GradeSelectFragment
        val grades = picker.requireView().findViewById<RecyclerView>(R.id.rl_grade_list)
        grades.measure(0, 0)
        grades.layout(0, 0, 1080, 2000)
        val row = (0 until grades.childCount).map { grades.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_grade)?.text == "初一" }
        click(row)
        click(picker.requireView().findViewById(R.id.tv_save))
        assertEquals("初一", binding.tvSelectGradeResult.text.toString())

        // the members picked in the contacts picker
        val picked = arrayListOf(ContactsOutputItem(20001L, "user", name = "Li"))
        shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("contacts_picker_data_key", picked))
        assertEquals("1人", binding.tvAddMemberResult.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("a class needs its name", binding.flConfirm.isEnabled)

        binding.etClassName.setText("Chess Club")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.flConfirm.isEnabled)
        click(binding.flConfirm)
        TestBackend.await { screen.isFinishing }

        assertTrue(ClassesRoutes.classNames().contains("Chess Club"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // the screen's group switches are on: the class has its home-school and teacher-student groups, of its members
        val api = IClassManagementApi.getInstance()!!
        var groups: List<ConversationCoreInfo> = emptyList()
        Thread {
            val clazz = api.teacherGetMyClassSync(TeacherGetMyClassReq()).createdClasses.single { it.name == "Chess Club" }
            groups = api.obtainIMGroupListSync(clazz.iD)
        }.apply { start() }.join()
        assertEquals(listOf(GroupType.HomeSchool.value, GroupType.TeacherStudent.value), groups.map { it.groupType })
        assertEquals(listOf("Chess Club", "Chess Club"), groups.map { it.name })
        assertEquals(listOf(2L, 2L), groups.map { it.memberCount })
    }

    @Test
    fun refusedCreationShowsItsToastAndKeepsTheScreen() {
        TestSignIn.signIn("13900000305")
        DelayedClickListener.canClick = true
        val screen = openCreateScreen()
        val binding = screen.viewBinding
        val picked = arrayListOf(ContactsOutputItem(20001L, "user", name = "Li"))
        shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("contacts_picker_data_key", picked))
        binding.etClassName.setText("Refused Club")
        shadowOf(Looper.getMainLooper()).idle()

        val path = "/api/v1/class-management/teacher/class"
        TestBackend.start().failPath(path, 500)
        try {
            click(binding.flConfirm)
            TestBackend.await { CenterToast.getHolder(screen)?.textView?.text?.toString() == screen.getString(R.string.ecp_class_management_impl_create_class_fail) }
        } finally {
            TestBackend.start().failPath(path, 0)
        }
        assertFalse(screen.isFinishing)
    }
}
