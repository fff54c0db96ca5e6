/*
 * A Robolectric test makes a class for a signed-in teacher and opens its detail through the class
 * management API. It waits for the detail to load its members, then follows the member entry to
 * the member screen. There it checks the search's no-results page and the clear button, adds a
 * member by handing the screen a contacts picker result, and removes that member in delete mode. A
 * generic find walks the view tree by type and predicate, and names lays the list out before
 * reading each ClassMemberInfoView's name.
 */
package com.zalvolia.android.ecp.classes

import android.app.Activity
import android.content.Intent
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
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementMemberActivity
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassMemberInfoView
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The class detail's member entry opens the member list, where the class's manager adds and removes members. */
@RunWith(RobolectricTestRunner::class)
class ClassMembersTest {

    @After
    fun signOut() {
        // canClick is a static flag, so it is set back to true after each test, before the
        // sign-out.
        DelayedClickListener.canClick = true
        TestSignIn.signOut()
    }


    /**
     * Matches come back in pre-order: the view itself first, if it is of the type and passes
     * match, then each child's matches. Unlike ClassGroupsTest's walk, it also looks inside
     * matching views. The default match accepts every view of the type.
     */
    private fun <T : View> find(view: View, type: Class<T>, match: (T) -> Boolean = { true }): List<T> =
        (if (type.isInstance(view) && match(type.cast(view)!!)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), type, match) } } ?: emptyList())

    private fun names(list: RecyclerView): List<String> {
        // RecyclerView creates rows only on layout, so the list is laid out at 1080x4000 before
        // the tree is read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return find(list, ClassMemberInfoView::class.java).map { it.findViewById<TextView>(R.id.tvName).text.toString() }
    }

    @Test
    fun theManagerAddsAndRemovesMembers() {
        TestSignIn.signInWithRole("13900000321", "Members School")
        // The class is made with no extra members; the detail's count of "1人" is awaited before
        // going on.
        val classId = createClass("Chess").iD
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        IClassManagementApi.getInstance()!!.enterClassDetail(app, com.zalvolia.android.ecp.clazz.model.ManagementClass().apply { iD = classId })
        val detailScreen = Robolectric.buildActivity(ClassManagementDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val detail = detailScreen.get()
        TestBackend.await { detail.findViewById<TextView>(R.id.tvMemberCnt).text == "1人" }
        // the member entry opens once the detail has loaded the members
        val detailPage = detail.supportFragmentManager.findFragmentById(R.id.flContainer) as ClassManagementDetailFragment
        // The wait polls the detail view model's member map until it is non-null.
        TestBackend.await { detailPage.classManagementDetailViewModel.getClassMemberListMap() != null }
        click(detail.findViewById(R.id.memberClickView))
        // awaitStarted waits for the detail to start the member activity and gives its intent to
        // build.
        val screen = Robolectric.buildActivity(
            ClassManagementMemberActivity::class.java,
            TestSignIn.awaitStarted(detail, ClassManagementMemberActivity::class.java.name)
        ).setup()
        val members = screen.get()
        val list = members.findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.await { names(list).size == 1 }

        // a search for nobody shows the "no results" page, clearing it the members again
        members.findViewById<TextView>(R.id.tvSearch).text = "nobody"
        shadowOf(Looper.getMainLooper()).idle()
        // The no-results page is matched by its exact text; names must also be empty.
        TestBackend.await { names(list).isEmpty() && find(list, TextView::class.java) { it.text == members.getString(R.string.ecp_class_management_impl_class_group_search_no_data) }.isNotEmpty() }
        click(members.findViewById(R.id.ivClear))
        TestBackend.await { names(list).size == 1 }

        // the members picked in the contacts picker join the class
        val picked = arrayListOf(ContactsOutputItem(20011L, "user", name = "Wang"))
        // The picker's result is delivered straight to the member screen with request code 1 and
        // the picker's extra key, without opening the picker.
        shadowOf(members).callOnActivityResult(1, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("contacts_picker_data_key", picked))
        // The new member's row shows the id text "20011", and the wait checks for that.
        TestBackend.await { names(list).contains("20011") }

        // delete mode: the new member is picked and removed
        click(members.findViewById(R.id.ivSetting))
        val sheet = members.supportFragmentManager.findFragmentById(R.id.flContainer)!!.childFragmentManager
            .findFragmentByTag("BottomActionDialogFragment")!!.requireView()
        // The tap goes to the parent of the sheet's delete label, the item holding the text;
        // single() fails unless exactly one label matches.
        click(find(sheet, TextView::class.java) { it.text == members.getString(R.string.ecp_class_management_impl_class_member_delete) }.single().parent as View)
        TestBackend.await { members.findViewById<View>(R.id.deleteBar).isShown }
        // The row is picked by its member's id, not its position, and single() fails unless
        // exactly one row has that id.
        click(find(list, ClassMemberInfoView::class.java) { it.classMemberInfo?.iD == 20011L }.single())
        TestBackend.await { members.findViewById<TextView>(R.id.tvSelect).text == members.getString(R.string.ecp_class_management_impl_class_member_selected, 1) }
        // tvSure confirms the removal of the one selected member.
        click(members.findViewById(R.id.tvSure))
        // Both must hold at once: the count back to one and the delete bar hidden, which means the
        // screen has left delete mode.
        TestBackend.await { names(list).size == 1 && !members.findViewById<View>(R.id.deleteBar).isShown }
        assertEquals(1, names(list).size)
        // The member screen is destroyed before the detail, the reverse of the order they were
        // opened.
        screen.pause().stop().destroy()
        detailScreen.pause().stop().destroy()
    }
}
