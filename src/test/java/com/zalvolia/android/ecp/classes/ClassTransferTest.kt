/*
 * Drives the class transfer flow against TestBackend. It creates a class through the class
 * management service, then opens the edit screen the way the service does, first with the manager
 * as the class's only teacher and then with a second teacher added. The member choice screen is
 * built from the route the edit screen started, a member is picked and confirmed, and the choice's
 * result is handed back to the edit screen by hand. Service calls run off the main thread through
 * call, and UI waits poll with TestBackend.await.
 */
package com.zalvolia.android.ecp.classes

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementMemberSelectedActivity
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassMemberInfoView
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassDetailReq
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberReq
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The edit screen's transfer picks another teacher of the class on the member choice screen and hands the class over. */
@RunWith(RobolectricTestRunner::class)
class ClassTransferTest {

    /**
     * Reopens the shared click throttle and signs out, so the next test starts with nobody signed
     * in.
     */
    @After
    fun signOut() {
        DelayedClickListener.canClick = true
        TestSignIn.signOut()
    }



    /**
     * A RecyclerView makes child views only once laid out; measuring and laying it out 1080 by
     * 4000 turns every row that fits into a child. Children of any other type are skipped.
     */
    private fun rows(list: RecyclerView): List<ClassMemberInfoView> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? ClassMemberInfoView }
    }

    /**
     * Runs block on a new thread and joins it, so a blocking service call stays off the main
     * thread and its result is ready on return. If block throws, that thread ends with result
     * still null, and the !! fails here.
     */
    private fun <T> call(block: () -> T): T {
        var result: T? = null
        val thread = Thread { result = block() }
        thread.start()
        thread.join()
        return result!!
    }

    /**
     * enterEditClass only records the started intent; the edit activity is built from it and set
     * up, and the controller is returned for teardown.
     */
    private fun openEdit(clazz: ManagementClass): ActivityController<EditClassInfoActivity> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        IClassManagementApi.getInstance()!!.enterEditClass(app, clazz)
        return Robolectric.buildActivity(EditClassInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun theManagerHandsTheClassToAnotherTeacher() {
        TestSignIn.signInWithRole("13900000322", "Transfer School")
        val service = IClassManagementApi.getClassManagementService()
        val created = call {
            service.createInterestClass(TeacherCreateInterestClassReq().apply { name = "Drama"; gradeIDs = listOf(7L); subjects = listOf(2) }).classInfo
        }
        // the only teacher has nobody to hand the class to: the screen says so
        val alone = openEdit(created)
        // With no other teacher, transfer opens a dialog whose title is the cannot-quit text
        // instead of the member screen.
        click(alone.get().viewBinding.flTransferClass)
        assertEquals(
            ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.ecp_class_management_impl_cannot_quit_class_desc),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString()
        )
        ShadowDialog.getLatestDialog().dismiss()
        alone.pause().stop().destroy()

        // Adds user 20021. The class is then fetched again, because created was read before that
        // member existed.
        call { service.addClassMembers(TeacherMAddClassMemberReq().apply { classID = created.iD; userIDs = listOf(20021L) }) }
        val clazz = call { service.getTeacherClassDetail(TeacherGetClassDetailReq().apply { classID = created.iD }).classInfo }
        val editScreen = openEdit(clazz)
        val edit = editScreen.get()
        assertTrue(edit.viewBinding.flTransferClass.isShown)
        click(edit.viewBinding.flTransferClass)
        // The returned intent both builds the choice screen and is later passed back as the
        // request in receiveResult.
        val route = TestSignIn.awaitStarted(edit, ClassManagementMemberSelectedActivity::class.java.name)
        val choiceScreen = Robolectric.buildActivity(ClassManagementMemberSelectedActivity::class.java, route).setup()
        val choice = choiceScreen.get()
        val list = choice.findViewById<RecyclerView>(R.id.recyclerView)
        // the signed-in manager is not offered
        TestBackend.await { rows(list).size == 1 }
        click(rows(list).single())
        // the choice reaches the screen's state off the main thread: confirm asks once it has
        val sure = choice.getString(R.string.ecp_class_management_impl_class_member_selected_dialog_sure)
        // Clicks confirm on each poll until the sure dialog appears, since earlier clicks may land
        // before the choice reaches the screen's state.
        TestBackend.await {
            click(choice.findViewById(R.id.tvSure))
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, sure) } != null
        }
        click(find(ShadowDialog.getLatestDialog().window!!.decorView, sure)!!)
        // The choice screen finishing means its result code and intent are set.
        TestBackend.await { choice.isFinishing }
        // the edit screen takes the class back: its user no longer manages it
        shadowOf(edit).receiveResult(route, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        assertFalse(edit.viewBinding.flTransferClass.isShown)
        val now = call { service.getTeacherClassDetail(TeacherGetClassDetailReq().apply { classID = created.iD }).classInfo }
        // The stored class now lists 20021 as its only admin teacher.
        assertEquals(listOf(20021L), now.adminTeachers.map { it.iD })
        choiceScreen.pause().stop().destroy()
        editScreen.pause().stop().destroy()
    }
}
