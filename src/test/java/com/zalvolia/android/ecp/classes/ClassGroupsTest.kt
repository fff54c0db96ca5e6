/*
 * A Robolectric test signs a teacher in, makes a class, and seeds two class groups plus one IM
 * group's participants on the test backend. It then opens the class detail through the class
 * management API and follows its group entry to the group screen. There it checks the rows' names,
 * tags and member count, the search, and delete mode. The rows and names helpers lay the
 * RecyclerView out at a fixed size and walk its view tree for ClassGroupInfoView rows. The seeding
 * has to happen before the detail opens, because the test waits on the detail's group count before
 * tapping.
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
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementGroupActivity
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassGroupInfoView
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import ecp.backend.ClassesRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The class detail's group entry opens the class's IM groups, searched by name; the owner marks own groups to dissolve. */
@RunWith(RobolectricTestRunner::class)
class ClassGroupsTest {

    @After
    fun signOut() {
        // canClick is a static flag, so it is set back to true after each test, before the
        // sign-out.
        DelayedClickListener.canClick = true
        TestSignIn.signOut()
    }

    /**
     * RecyclerView only creates child views on layout, so the list is measured and laid out at
     * 1080x4000 first; rows that fall beyond that height are not collected.
     */
    private fun rows(list: RecyclerView): List<ClassGroupInfoView> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // A ClassGroupInfoView is returned whole, without looking inside it. Any other ViewGroup
        // yields its children's matches in child order, so rows come back top to bottom, and a
        // leaf yields nothing.
        fun all(view: View): List<ClassGroupInfoView> = if (view is ClassGroupInfoView) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        return all(list)
    }

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    @Test
    fun theGroupEntryListsTheClassGroups() {
        // This signs in the teacher who creates the class and owns the first group.
        TestSignIn.signInWithRole("13900000331", "Groups School")
        val classId = createClass("Robotics").iD
        val me = UserInfoDelegate.currentSelfUserInfo()!!.userID
        // The first group is owned by the signed-in user and the second by me + 1, so delete mode
        // later lists only "Robots group". The two GroupType values give the two tags asserted
        // below.
        ClassesRoutes.putClassGroup(classId, "conv-robots", "Robots group", me, GroupType.TeacherStudent.value)
        ClassesRoutes.putClassGroup(classId, "conv-parents", "Parents group", me + 1, GroupType.HomeSchool.value)
        // Only conv-robots gets participants, three ids, which is where the first row's member
        // count comes from.
        TestBackend.start().putImParticipants("conv-robots", listOf(me, me + 1, me + 2))

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // enterClassDetail starts the detail from the application context, and the next line
        // builds that started intent with setup.
        IClassManagementApi.getInstance()!!.enterClassDetail(app, ManagementClass().apply { iD = classId })
        val detailScreen = Robolectric.buildActivity(ClassManagementDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val detail = detailScreen.get()
        // The wait lasts until the detail shows the count of the two seeded groups, so the entry
        // has its data when tapped.
        TestBackend.await { detail.findViewById<TextView>(R.id.tvMemberGroupCnt).text == "2个" }
        click(detail.findViewById(R.id.groupClickView))
        // awaitStarted waits for the detail to start the group activity by class name and gives
        // its intent to build.
        val screen = Robolectric.buildActivity(
            ClassManagementGroupActivity::class.java,
            TestSignIn.awaitStarted(detail, ClassManagementGroupActivity::class.java.name)
        ).setup()
        val groups = screen.get()
        val list = groups.findViewById<RecyclerView>(R.id.recyclerView)
        // The expected order is the order the groups were seeded.
        TestBackend.await { names(list) == listOf("Robots group", "Parents group") }
        assertEquals(listOf("师生群", "家校群"), rows(list).map { it.findViewById<TextView>(R.id.tvTag).text.toString() })
        // a group counts its own members, not the class's
        assertEquals("3人", rows(list).first().findViewById<TextView>(R.id.tvMemberCnt).text.toString())

        // a search matches names whatever their case; a key that matches nobody shows the "no results" page
        groups.findViewById<TextView>(R.id.tvSearch).text = "ROBOT"
        // Idling runs the work the search text change posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        TestBackend.await { names(list) == listOf("Robots group") }
        groups.findViewById<TextView>(R.id.tvSearch).text = "nobody"
        shadowOf(Looper.getMainLooper()).idle()
        // The no-results page is found by its exact text with the shared find helper.
        TestBackend.await { names(list).isEmpty() && find(list, groups.getString(R.string.ecp_class_management_impl_class_group_search_no_data)) != null }
        click(groups.findViewById(R.id.ivClear))
        TestBackend.await { names(list).size == 2 }

        // dissolving: only the groups the user owns are offered, and a tap marks one
        click(groups.findViewById(R.id.ivSetting))
        // The sheet is the fragment tagged "BottomActionDialogFragment" in the child manager of
        // the page in flContainer; requireView throws if it has no view.
        val sheet = groups.supportFragmentManager.findFragmentById(R.id.flContainer)!!.childFragmentManager
            .findFragmentByTag("BottomActionDialogFragment")!!.requireView()
        // The tap goes to the parent of the label's TextView, the sheet item that holds the text.
        click(find(sheet, groups.getString(R.string.ecp_class_management_impl_class_group_delete))!!.parent as View)
        TestBackend.await { groups.findViewById<View>(R.id.deleteBar).isShown && names(list) == listOf("Robots group") }
        assertEquals(groups.getString(R.string.ecp_class_management_impl_class_group_delete), groups.findViewById<TextView>(R.id.tvTitle).text)
        // single() fails unless delete mode shows exactly one row, the owned group.
        click(rows(list).single())
        TestBackend.await { groups.findViewById<TextView>(R.id.tvSelect).text == groups.getString(R.string.ecp_class_management_impl_class_group_selected, 1) }
        // cancelling leaves delete mode with both groups listed
        click(groups.findViewById(R.id.tvCancel))
        TestBackend.await { !groups.findViewById<View>(R.id.deleteBar).isShown && names(list).size == 2 }
        // The group screen is destroyed before the detail, the reverse of the order they were
        // opened.
        screen.pause().stop().destroy()
        detailScreen.pause().stop().destroy()
    }
}
