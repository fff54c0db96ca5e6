package com.zalvolia.android.ecp.im

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Creating a class group: the route opens the type picker, a type opens its detail page. */
@RunWith(RobolectricTestRunner::class)
class CreateClassGroupTest {

    private fun openCreatePage(hasTeacherStudentGroup: Boolean): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//im/create_class_group")
            .withParam("activity_params_class_id", 7L)
            .withParam("activity_params_class_name", "Class 3")
            .withParam("activity_params_member_count", 31)
            .withParam("activity_params_has_family_school_group", false)
            .withParam("activity_params_has_teacher_student_group", hasTeacherStudentGroup)
            .withParam("activity_params_org_id", 2L)
            .open()
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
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
}
