package com.zalvolia.android.ecp.contact

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contact.binding.FragmentMembersBinding
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.ui.home.ContactsHomeFragment
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity
import com.zalvolia.android.ecp.contact.impl.ui.member.InstitutionMembersFragment
import com.zalvolia.android.ecp.contact.impl.ui.member.MembersActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.ContactsRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts tab of the main screen: the institution's departments, their members, a member's card. */
@RunWith(RobolectricTestRunner::class)
class ContactsHomeTest {

    private fun android.view.View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    /** Lays the list out and answers the texts of its rows. */
    private fun RecyclerView.texts(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 20000)
        return allTexts()
    }

    private fun RecyclerView.rowWithText(text: String) =
        (0 until childCount).map { getChildAt(it) }.first { it.allTexts().contains(text) }

    @Test
    fun contactsTabShowsDepartmentsAndMembersOpenTheirCards() {
        val owner = "13900001501"
        // the organisation and its departments exist before the sign-in loads anything of them
        TestBackend.start().putMemberRole(owner, "North School")
        val root = ContactsRoutes.putDepartment(owner, null, "North School Staff", owner)
        ContactsRoutes.putDepartment(owner, root, "Maths", owner, "13900001502")
        val home = TestSignIn.signIn(owner)

        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = mainScreen.get()
        TestBackend.await { main.findViewById<LinearLayout>(R.id.navigationLinearLayout).childCount > 0 }
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        DelayedClickListener.canClick = true
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Contacts" }.performClick()
        val contacts = main.supportFragmentManager.fragments.filterIsInstance<ContactsHomeFragment>().single()
        val list = contacts.requireView().findViewById<RecyclerView>(R.id.contacts_entry_list)
        TestBackend.await { list.adapter!!.itemCount > 2 && list.texts().contains("Maths") }

        val shown = list.texts()
        assertTrue(shown.toString(), shown.contains("North School"))
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.my_friends)))

        // the department opens the members screen through its route
        list.rowWithText("Maths").performClick()
        val toMembers = shadowOf(main).nextStartedActivity
        assertEquals(MembersActivity::class.java.name, toMembers.component!!.className)
        val members = Robolectric.buildActivity(MembersActivity::class.java, toMembers).setup().get()
        val fragment = members.supportFragmentManager.fragments.filterIsInstance<InstitutionMembersFragment>().single()
        val memberList = fragment.requireView().findViewById<RecyclerView>(R.id.member_list)
        TestBackend.await { memberList.adapter!!.itemCount == 2 }
        assertEquals(2, memberList.adapter!!.itemCount)
        // a harmless mistake: only blanks typed into the search keep the members list up
        members.findViewById<com.zalvolia.android.ecp.contact.impl.widget.SearchInputView>(R.id.search_input_view)
            .getEditText().setText("   ")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(members.supportFragmentManager.findFragmentById(R.id.container) is InstitutionMembersFragment)

        // a member opens the card
        DelayedClickListener.canClick = true
        memberList.texts()
        memberList.getChildAt(1).performClick()
        val toCard = shadowOf(members).nextStartedActivity
        assertEquals(InfoCardActivity::class.java.name, toCard.component!!.className)
        // the main screen goes, so that no later test lays out its pages
        mainScreen.pause().stop().destroy()
    }
}
