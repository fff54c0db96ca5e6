package com.zalvolia.android.ecp.classes

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment
import com.zalvolia.android.ecp.clazz.model.TeacherDismissClassReq
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import com.zalvolia.android.ecp.wschannel.api.WsChannelInitDelegator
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
import org.robolectric.android.controller.ActivityController

/** The classes tab of the main screen lists the teacher's classes, and reloads on a class message of the web socket channel. */
@RunWith(RobolectricTestRunner::class)
class ClassListTest {

    @After
    fun signOut() {
        TestSignIn.signOut()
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

    /** The main screen of a new teacher of [org], on its classes tab, and the tab's list. */
    private fun openClassesTab(phone: String, org: String): Triple<ActivityController<MainActivity>, ClassManagementFragment, RecyclerView> {
        val home = TestSignIn.signInWithRole(phone, org)
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Classes" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ClassManagementFragment>().single()
        return Triple(screen, fragment, fragment.requireView().findViewById(R.id.recyclerView))
    }


    @Test
    fun teacherSeesTheClassesTheyCreated() {
        val (screen, fragment, list) = openClassesTab("13900000302", "Class School")
        val main = screen.get()

        // no class yet: the empty page
        TestBackend.await { list.texts().contains(main.getString(R.string.ecp_class_management_impl_text_no_data)) }
        assertTrue(list.texts().toString(), list.texts().contains(main.getString(R.string.ecp_class_management_impl_text_no_data)))

        createClass("Robotics")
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

    @Test
    fun aClassRowAddsThePickedMembers() {
        val (screen, fragment, list) = openClassesTab("13900000304", "Invite School")
        val main = screen.get()
        // the tab's first load ends (no class yet) before the class is made and the list refreshed
        TestBackend.await { list.texts().contains(main.getString(R.string.ecp_class_management_impl_text_no_data)) }
        val classId = createClass("Chess").iD
        fragment.refresh(true)
        TestBackend.await { list.texts().contains("1人") }

        // the row's "add" opens the contacts picker; the picked member joins and the row counts two
        fun pick(userId: Long) {
            // the row's button, once the list has laid the row out
            var add: TextView? = null
            TestBackend.await { list.texts(); add = find(list, main.getString(R.string.ecp_class_management_impl_add_member)); add?.isShown == true }
            click(add!!)
            val picked = arrayListOf(ContactsOutputItem(userId, "user", name = "Li"))
            shadowOf(main).callOnActivityResult(4097, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("contacts_picker_data_key", picked))
        }
        pick(20031L)
        TestBackend.await { list.texts().contains("2人") }

        // the class dissolved elsewhere meanwhile: the add is refused and a toast says so
        val dismissed = Thread {
            IClassManagementApi.getClassManagementService().dismissClass(TeacherDismissClassReq().apply { this.classID = classId })
        }
        dismissed.start()
        dismissed.join()
        pick(20032L)
        TestBackend.await { CenterToast.getHolder(main)?.textView?.text?.toString() == main.getString(R.string.ecp_class_management_impl_class_member_add_fail) }
        screen.pause().stop().destroy()
    }

    @Test
    fun classMessageOnTheChannelReloadsTheList() {
        val (screen, _, list) = openClassesTab("13900000303", "Channel School")
        val empty = screen.get().getString(R.string.ecp_class_management_impl_text_no_data)
        TestBackend.await { list.texts().contains(empty) }

        // the class is made elsewhere (another device of the same teacher): the list doesn't know
        createClass("Chess")

        if (!WsChannelDelegator.isConnected()) {
            WsChannelInitDelegator.init(ApplicationProvider.getApplicationContext<Application>())
        }
        TestBackend.await { WsChannelDelegator.isConnected() }
        // the class service's message (its payload empty, which the list doesn't read)
        val message = WsChannelMsg()
        message.service = IClassManagementApi.getAppId()
        message.method = 1
        message.payload = ByteArray(0)
        TestBackend.start().frontier.push(message.encode())

        TestBackend.await { list.texts().any { it.contains("Chess") } }
        assertTrue(list.texts().toString(), !list.texts().contains(empty))
        screen.pause().stop().destroy()
    }
}
