package com.zalvolia.android.ecp.classes

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import g.e.j0.a.l.f_2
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

/** The classes tab of the main screen lists the teacher's classes. */
@RunWith(RobolectricTestRunner::class)
class ClassListTest {

    @After
    fun signOut() {
        f_2.m(ApplicationProvider.getApplicationContext()).clear()
        UserInfoDelegate.updateCurrentUserInfo(null)
        UserInfoDelegate.updateCurrentMemberInfo(null)
    }

    private fun RecyclerView.texts(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        val texts = ArrayList<String>()
        fun collect(view: android.view.View) {
            if (view is TextView && view.isShown) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(this)
        return texts
    }

    @Test
    fun teacherSeesTheClassesTheyCreated() {
        val home = TestSignIn.signInWithRole("13900000302", "Class School")
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        val classesTab = (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Classes" }
        classesTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ClassManagementFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        // no class yet: the empty page
        TestBackend.await { list.texts().contains(main.getString(R.string.ecp_class_management_impl_text_no_data)) }
        assertTrue(list.texts().toString(), list.texts().contains(main.getString(R.string.ecp_class_management_impl_text_no_data)))

        val req = TeacherCreateInterestClassReq()
        req.name = "Robotics"
        req.gradeIDs = listOf(7L)
        req.subjects = listOf(2)
        val created = Thread { IClassManagementApi.getClassManagementService().createInterestClass(req) }
        created.start()
        created.join()
        fragment.refresh(true)
        TestBackend.await { list.texts().any { it.contains("Robotics") } }

        val texts = list.texts()
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.ecp_class_management_impl_created_classes)))
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.ecp_class_management_impl_interest_classes) + "·Robotics"))
        assertTrue(texts.toString(), texts.contains("初一"))
        assertEquals(1, texts.count { it.contains("Robotics") })
        assertTrue(texts.toString(), texts.contains("1人"))
        // the list's listeners of member switches and channel messages go with its view
        screen.pause().stop().destroy()
    }
}

