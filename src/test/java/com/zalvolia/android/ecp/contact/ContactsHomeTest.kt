package com.zalvolia.android.ecp.contact

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contact.binding.FragmentMembersBinding
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.google.android.material.tabs.TabLayout
import com.zalvolia.android.ecp.contact.impl.ui.group.MyGroupsActivity
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity
import com.zalvolia.android.ecp.contact.impl.ui.member.InstitutionMembersFragment
import com.zalvolia.android.ecp.contact.impl.ui.member.MembersActivity
import com.zalvolia.android.ecp.contact.impl.ui.other.OtherInstitutionActivity
import com.zalvolia.android.ecp.contact.impl.widget.BreadcrumbView
import ecp.backend.ContactsRoutes
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The contacts tab of the main screen: the institution's departments, moving into one and back up,
 * a member's card; the user's groups; the user's other institutions and their members.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsHomeTest {

    @Test
    fun contactsTabShowsDepartmentsAndMembersOpenTheirCards() {
        val owner = "13900001501"
        // the organisation and its departments exist before the sign-in loads anything of them
        TestBackend.start().putMemberRole(owner, "North School")
        val root = ContactsRoutes.putDepartment(owner, null, "North School Staff", owner)
        ContactsRoutes.putDepartment(owner, root, "Maths", owner, "13900001502")
        ContactsRoutes.putName("13900001502", "Zhou Li")
        val (mainScreen, list) = contactsTab(owner)
        val main = mainScreen.get()
        TestBackend.await { list.adapter!!.itemCount > 2 && list.texts().contains("Maths") }

        val shown = list.texts()
        assertTrue(shown.toString(), shown.contains("North School"))
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.my_friends)))

        // the root department opens the members screen through its route
        list.rowWithText("North School Staff").performClick()
        val toMembers = shadowOf(main).nextStartedActivity
        assertEquals(MembersActivity::class.java.name, toMembers.component!!.className)
        val members = Robolectric.buildActivity(MembersActivity::class.java, toMembers).setup().get()
        val fragment = members.supportFragmentManager.fragments.filterIsInstance<InstitutionMembersFragment>().single()
        val memberList = fragment.requireView().findViewById<RecyclerView>(R.id.member_list)
        // its sub-department opens in place, and the path bar goes back up to the root
        memberList.awaitRow("Maths").performClick()
        memberList.awaitRow("Zhou Li")
        val path = fragment.requireView().findViewById<BreadcrumbView>(R.id.path_list).getChildAt(0) as RecyclerView
        path.awaitRow(main.getString(R.string.organization)).findViewById<View>(R.id.path_name).performClick()
        memberList.awaitRow("Maths").performClick()
        // a harmless mistake: only blanks typed into the search keep the members list up
        members.findViewById<com.zalvolia.android.ecp.contact.impl.widget.SearchInputView>(R.id.search_input_view)
            .getEditText().setText("   ")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(members.supportFragmentManager.findFragmentById(R.id.container) is InstitutionMembersFragment)

        // a member opens the card
        DelayedClickListener.canClick = true
        memberList.awaitRow("Zhou Li").performClick()
        val toCard = shadowOf(members).nextStartedActivity
        assertEquals(InfoCardActivity::class.java.name, toCard.component!!.className)
        // a person found by the search opens the card too (the search waits for 200 ms of no typing)
        members.findViewById<com.zalvolia.android.ecp.contact.impl.widget.SearchInputView>(R.id.search_input_view)
            .getEditText().setText("Zhou")
        org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        members.findViewById<RecyclerView>(R.id.match_list).awaitRow("Zhou Li").performClick()
        assertEquals(InfoCardActivity::class.java.name, shadowOf(members).nextStartedActivity.component!!.className)
        // the main screen goes, so that no later test lays out its pages
        mainScreen.pause().stop().destroy()
    }

    @Test
    fun myGroupsListsTheUsersGroupsAndOtherInstitutionsOpenTheirMembers() {
        val owner = "13900001521"
        val colleague = "13900001522"
        TestBackend.start().putMemberRole(owner, "Old School")
        ContactsRoutes.putDepartment(owner, null, "Old School Staff", colleague)
        ContactsRoutes.putName(colleague, "Wu Fang")
        TestBackend.start().putMemberRole(owner, "New School")
        ContactsRoutes.putGroup(owner, "Maths Teachers", colleague)
        ContactsRoutes.putGroup(colleague, "Parents Club", owner)
        ContactsRoutes.putGroup(colleague, "Lunch Club")
        val (mainScreen, list) = contactsTab(owner)
        val main = mainScreen.get()

        // "my groups": all of the user's groups, and on the second tab those it created
        list.awaitRow(main.getString(R.string.my_groups)).performClick()
        val toGroups = shadowOf(main).nextStartedActivity
        assertEquals(MyGroupsActivity::class.java.name, toGroups.component!!.className)
        val groupsScreen = Robolectric.buildActivity(MyGroupsActivity::class.java, toGroups).setup()
        val groups = groupsScreen.get()
        fun page(index: Int): RecyclerView {
            ShadowLooper.idleMainLooper()
            return groups.supportFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById(R.id.group_list)
        }
        page(0).awaitRow("Parents Club")
        assertTrue(page(0).texts().containsAll(listOf("Maths Teachers", "Parents Club")))
        assertFalse(page(0).texts().contains("Lunch Club"))
        groups.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        page(1).awaitRow("Maths Teachers")
        // a harmless mistake: a group the user only joined is not among those it created
        assertFalse(page(1).texts().contains("Parents Club"))
        groupsScreen.pause().stop().destroy()

        // "other institutions": the user's other organisation opens its members
        list.awaitRow(main.getString(R.string.other_org)).performClick()
        val others = Robolectric.buildActivity(OtherInstitutionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        others.findViewById<RecyclerView>(R.id.institution_list).awaitRow("Old School").performClick()
        val toMembers = shadowOf(others).nextStartedActivity
        val members = Robolectric.buildActivity(MembersActivity::class.java, toMembers).setup().get()
        members.findViewById<RecyclerView>(R.id.member_list).awaitRow(main.getString(R.string.organization)).performClick()
        members.findViewById<RecyclerView>(R.id.member_list).awaitRow("Wu Fang")
        mainScreen.pause().stop().destroy()
    }
}
