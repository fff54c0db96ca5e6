/*
 * Exercises the create-group page opened through the "//home/create_group_page" route. For a class
 * group, the page shows an empty view with a retry, then the class created meanwhile, which opens
 * the class-group route. For a normal group, it opens the contacts picker and builds a group from
 * the picked contacts. Each test destroys the activities it built, and the second signs out of IM
 * in a finally block so that later tests start signed out.
 */
package com.zalvolia.android.ecp.main.frame

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.im.readindex.ConversationListModel
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerActivity
import com.zalvolia.android.ecp.im.signInWithIm
import com.zalvolia.android.ecp.im.signOutWithIm
import com.zalvolia.android.ecp.main.frame.impl.CreateGroupPageActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import ecp.backend.ContactsRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The create group page (`//home/create_group_page`): "class group" lists the teacher's classes to make a group for. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupPageTest {

    @Test
    fun classGroupListsTheTeachersClasses() {
        // The controller is kept, not just the activity, so the main screen can be destroyed at
        // the end.
        val main = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole("13900001206", "Oak School")).setup()
        // The route is opened from the main screen, and awaitStarted returns the intent that
        // SmartRouter started.
        SmartRouter.buildRoute(main.get(), "//home/create_group_page").open()
        val page = Robolectric.buildActivity(
            CreateGroupPageActivity::class.java,
            TestSignIn.awaitStarted(main.get(), CreateGroupPageActivity::class.java.name)
        ).setup()
        DelayedClickListener.canClick = true
        page.get().findViewById<View>(R.id.cl_class_group).performClick()
        // Idling lets the class list request start and its result reach the views before they are
        // looked up.
        ShadowLooper.idleMainLooper()
        val empty = page.get().findViewById<View>(R.id.ev_empty_view)
        val list = page.get().findViewById<RecyclerView>(R.id.rl_class_grade_list)

        // a slip: with no class yet the list is empty, and offers a retry
        TestBackend.await { empty.visibility == View.VISIBLE }
        // The class is created through the service only after the empty view shows. This means
        // only the retry tap can bring it into the list.
        IClassManagementApi.getClassManagementService().createInterestClass(TeacherCreateInterestClassReq().apply { name = "Chess Club" })
        DelayedClickListener.canClick = true
        empty.findViewById<View>(R.id.btnEmpty).performClick()
        TestBackend.await { list.visibility == View.VISIBLE }
        // A RecyclerView binds view holders only after measure and layout. Without them
        // findViewHolderForAdapterPosition returns null; the 1000 by 2000 size just gives room for
        // the row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Chess Club", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_class_name).text.toString())
        // the class opens the class group route with its name
        DelayedClickListener.canClick = true
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toGroup = TestSignIn.awaitStarted(page.get(), "com.zalvolia.android.ecp.im.impl.classgroup.CreateClassGroupActivity")
        assertEquals("Chess Club", toGroup.getStringExtra("activity_params_class_name"))
        page.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun normalGroupIsMadeOfThePickersSelection() {
        val me = "13900001208"
        val colleague = "13900001209"
        // The role is set before signing in, so the signed-in user belongs to an organisation that
        // lists the colleague.
        TestBackend.start().putMemberRole(me, "Elm School")
        ContactsRoutes.putOrgMember(me, colleague)
        // signInWithIm returns the user's own id, which must be among the new group's members.
        val self = signInWithIm(me)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            SmartRouter.buildRoute(app, "//home/create_group_page").open()
            // Opened from the application context, so the page's intent is read from the
            // application's started activities.
            val page = Robolectric.buildActivity(CreateGroupPageActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            DelayedClickListener.canClick = true
            page.get().findViewById<View>(R.id.cl_normal_group).performClick()
            val picker = shadowOf(page.get()).nextStartedActivityForResult
            assertEquals(ContactsPickerActivity::class.java.name, picker.intent.component!!.className)

            // a slip: the picker closed without a choice makes no group, and the page stays
            shadowOf(page.get()).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
            ShadowLooper.idleMainLooper()
            assertFalse(page.get().isFinishing)

            // The picked contact carries the colleague's id and the current institution's orgID,
            // like the picker's own output.
            val picked = ContactsOutputItem(ContactsRoutes.userId(colleague), "user", null, "Colleague", UserInfoDelegate.currentInstitution()!!.orgID)
            shadowOf(page.get()).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra("contacts_picker_data_key", arrayListOf(picked)))
            TestBackend.await { page.get().isFinishing }
            // single fails the test unless exactly one conversation includes the colleague.
            val group = ConversationListModel.getInstance().conversationList.single { ContactsRoutes.userId(colleague) in it.memberIds }
            assertTrue(group.isGroupChat)
            assertEquals(setOf(self, ContactsRoutes.userId(colleague)), group.memberIds.toSet())
            page.pause().stop().destroy()
        } finally {
            // The throttle is reopened so that sign-out and later tests do not meet a closed
            // throttle left by the taps above.
            DelayedClickListener.canClick = true
            signOutWithIm()
        }
    }
}
