package com.zalvolia.android.ecp.contact

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.frame.actions.ContactsMenuListener
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerActivity
import com.zalvolia.android.ecp.contact.impl.widget.SearchInputView
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.main.frame.impl.view.MenuPopupWindow
import ecp.backend.ContactsRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The contacts picker: opened by the main screen's "create group", a member picked in a department
 * a friend picked on the friends page and one found by the search go back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsPickerTest {

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    private fun RecyclerView.rowWithText(text: String): View {
        measure(0, 0)
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map { getChildAt(it) }.first { it.allTexts().contains(text) }
    }

    @Test
    fun membersPickedInADepartmentAndBySearchGoBackToTheCaller() {
        val owner = "13900001511"
        val colleague = "13900001512"
        val teacher = "13900001513"
        TestBackend.start().putMemberRole(owner, "East School")
        val root = ContactsRoutes.putDepartment(owner, null, "East School Staff", owner)
        ContactsRoutes.putDepartment(owner, root, "Physics", owner, colleague)
        ContactsRoutes.putName(colleague, "Li Lei")
        ContactsRoutes.putOrgMember(owner, teacher)
        ContactsRoutes.putName(teacher, "Han Mei")
        val friend = "13900001514"
        ContactsRoutes.putFriends(owner, friend)
        ContactsRoutes.putName(friend, "Zhao Yun")
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signIn(owner)).setup()
        val main = mainScreen.get()

        // the main screen's "create group" menu item opens the picker by its route
        DelayedClickListener.canClick = true
        MenuPopupWindow(main, ContactsMenuListener(main)).viewBinding.createGroupView.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ContactsPickerActivity::class.java.name, started.intent.component!!.className)
        val pickerScreen = Robolectric.buildActivity(ContactsPickerActivity::class.java, started.intent).setup()
        val picker = pickerScreen.get()

        // a harmless mistake: with nobody picked there is nothing to confirm
        val confirm = picker.findViewById<View>(R.id.title_bar).allTextViews().first { it.text == "确定" }
        val count = picker.findViewById<TextView>(R.id.selected_content)
        TestBackend.await { count.text.isNotEmpty() }
        assertFalse(confirm.isEnabled)

        // the department the user belongs to opens its members inside the picker
        val home = picker.findViewById<RecyclerView>(R.id.contacts_entry_list)
        TestBackend.await { home.adapter!!.itemCount > 2 && runCatching { home.rowWithText("Physics") }.isSuccess }
        home.rowWithText("Physics").findViewById<View>(R.id.next_level).performClick()
        ShadowLooper.idleMainLooper()
        val members = picker.supportFragmentManager.fragments.single().childFragmentManager
            .findFragmentById(R.id.container)!!.requireView().findViewById<RecyclerView>(R.id.member_list)
        TestBackend.await { runCatching { members.rowWithText("Li Lei") }.isSuccess }
        members.rowWithText("Li Lei").performClick()
        TestBackend.await { confirm.isEnabled }
        assertEquals("已选择：1人", count.text.toString())

        // back on the picker's home, "my friends" opens the friends page, where a friend is picked
        picker.onBackPressed()
        TestBackend.await { runCatching { home.rowWithText("我的好友") }.isSuccess }
        home.rowWithText("我的好友").performClick()
        ShadowLooper.idleMainLooper()
        val friends = picker.supportFragmentManager.fragments.single().childFragmentManager
            .findFragmentById(R.id.container)!!.requireView().findViewById<RecyclerView>(R.id.member_list)
        TestBackend.await { runCatching { friends.rowWithText("Zhao Yun") }.isSuccess }
        friends.rowWithText("Zhao Yun").performClick()
        TestBackend.await { count.text.toString() == "已选择：2人" }

        // back on the picker's home, the search finds the other teacher by name
        picker.onBackPressed()
        picker.findViewById<SearchInputView>(R.id.search_input_view).getEditText().setText("Han")
        ShadowLooper.idleMainLooper()
        val found = picker.findViewById<RecyclerView>(R.id.match_list)
        TestBackend.await { runCatching { found.rowWithText("Han Mei") }.isSuccess }
        found.rowWithText("Han Mei").performClick()
        TestBackend.await { count.text.toString() == "已选择：3人" }

        confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent
            .getParcelableArrayListExtra<ContactsOutputItem>("contacts_picker_data_key")!!
        assertEquals(listOf("Li Lei", "Zhao Yun", "Han Mei"), picked.map { it.name })
        assertEquals(listOf(colleague, friend, teacher).map { ContactsRoutes.userId(it) }, picked.map { it.id })
        mainScreen.pause().stop().destroy()
    }

    private fun View.allTextViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTextViews() }
        else -> emptyList()
    }
}
