package com.zalvolia.android.ecp.classes

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import com.zalvolia.android.ecp.wschannel.api.WsChannelInitDelegator
import g.e.j0.a.l.f_2
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A class message on the web socket channel reloads the classes tab. */
@RunWith(RobolectricTestRunner::class)
class ClassChannelMessageTest {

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
    fun classMessageOnTheChannelReloadsTheList() {
        val home = TestSignIn.signInWithRole("13900000303", "Channel School")
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Classes" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ClassManagementFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val empty = main.getString(R.string.ecp_class_management_impl_text_no_data)
        TestBackend.await { list.texts().contains(empty) }

        // the class is made elsewhere (another device of the same teacher): the list doesn't know
        val req = TeacherCreateInterestClassReq()
        req.name = "Chess"
        req.gradeIDs = listOf(7L)
        req.subjects = listOf(2)
        val created = Thread { IClassManagementApi.getClassManagementService().createInterestClass(req) }
        created.start()
        created.join()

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
