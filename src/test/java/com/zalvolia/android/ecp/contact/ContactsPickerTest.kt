package com.zalvolia.android.ecp.contact

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.core.listener.IMClient
import app.task.DelayedClickListener
import com.bytedance.lego.init.InitScheduler
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerActivity
import com.zalvolia.android.ecp.contact.impl.widget.SearchInputView
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.GroupChatRoomActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.signOutWithIm
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The contacts picker: opened by the main screen's "create group", a member picked in a department
 * a friend picked on the friends page and one found by the search go back to the caller, which
 * makes a group of them and opens its room; a group, and a member of another institution, picked,
 * and the selected page dropping one.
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

    /** Signs owner in; the title's menu item "create group", by its word, opens the picker by its route. */
    private fun openPicker(owner: String): Pair<ActivityController<MainActivity>, ContactsPickerActivity> {
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signIn(owner)).setup()
        val main = mainScreen.get()
        DelayedClickListener.canClick = true
        main.activityMainBinding.homeTitle.findViewById<View>(R.id.menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = main.menuPopupWindow!!.contentView
        val createGroup = menu.findViewById<TextView>(R.id.createGroupView)
        assertEquals(main.getString(R.string.ecp_main_frame_impl_menu_create_group), createGroup.text.toString())
        // the items stand one under another, each as wide as the menu
        assertTrue(createGroup.top > menu.findViewById<View>(R.id.createDocView).top && createGroup.width > 0)
        DelayedClickListener.canClick = true
        createGroup.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ContactsPickerActivity::class.java.name, started.intent.component!!.className)
        return mainScreen to Robolectric.buildActivity(ContactsPickerActivity::class.java, started.intent).setup().get()
    }

    /** The list of the page the picker shows now. */
    private fun ContactsPickerActivity.page(): RecyclerView {
        ShadowLooper.idleMainLooper()
        return supportFragmentManager.fragments.single().childFragmentManager
            .findFragmentById(R.id.container)!!.requireView().findViewById(R.id.member_list)
    }

    private fun RecyclerView.awaitRow(text: String): View {
        TestBackend.await { runCatching { rowWithText(text) }.isSuccess }
        return rowWithText(text)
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
        // the privacy agreement is given with nobody signed in, as on a first start: else the device
        // registration it starts (SlardarInitTask) pulls a frame for an earlier test's user on its own
        // thread, and a pull after the sign-in's clock advance makes the sign-in's pull 5 s too soon
        TestSignIn.signOut()
        InitScheduler.afterPrivacyPopupWindow()
        val (mainScreen, picker) = openPicker(owner)

        // a harmless mistake: with nobody picked there is nothing to confirm
        val confirm = picker.findViewById<View>(R.id.title_bar).allTextViews().first { it.text == "确定" }
        val count = picker.findViewById<TextView>(R.id.selected_content)
        TestBackend.await { count.text.isNotEmpty() }
        assertFalse(confirm.isEnabled)

        // the department the user belongs to opens its members inside the picker
        val home = picker.findViewById<RecyclerView>(R.id.contacts_entry_list)
        home.awaitRow("Physics").findViewById<View>(R.id.next_level).performClick()
        picker.page().awaitRow("Li Lei").performClick()
        TestBackend.await { confirm.isEnabled }
        assertEquals("已选择：1人", count.text.toString())

        // back on the picker's home, "my friends" opens the friends page, where a friend is picked
        picker.onBackPressed()
        home.awaitRow("我的好友").performClick()
        picker.page().awaitRow("Zhao Yun").performClick()
        TestBackend.await { count.text.toString() == "已选择：2人" }

        // back on the picker's home, the search finds the other teacher by name
        picker.onBackPressed()
        picker.findViewById<SearchInputView>(R.id.search_input_view).getEditText().setText("Han")
        ShadowLooper.idleMainLooper()
        val found = picker.findViewById<RecyclerView>(R.id.match_list)
        found.awaitRow("Han Mei").performClick()
        TestBackend.await { count.text.toString() == "已选择：3人" }

        confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent
            .getParcelableArrayListExtra<ContactsOutputItem>("contacts_picker_data_key")!!
        assertEquals(listOf("Li Lei", "Zhao Yun", "Han Mei"), picked.map { it.name })
        assertEquals(listOf(colleague, friend, teacher).map { ContactsRoutes.userId(it) }, picked.map { it.id })

        // the main screen makes a group of the picked and the user, and opens its room
        TestBackend.await { IMClient.getInstance().isLoggedIn }
        shadowOf(mainScreen.get()).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val room = TestSignIn.awaitStarted(mainScreen.get(), GroupChatRoomActivity::class.java.name)
        val group = ConversationUtils.getConversation(room.getStringExtra("ecp.intent.extra.CONVERSATION_ID")!!)
        assertEquals(listOf(colleague, friend, teacher, owner).map { ContactsRoutes.userId(it) }.toSet(), group.memberIds.toSet())
        mainScreen.pause().stop().destroy()
        signOutWithIm()
    }

    private fun View.allTextViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTextViews() }
        else -> emptyList()
    }

    @Test
    fun aGroupAndAnotherInstitutionsMemberArePickedAndTheSelectedPageDropsOne() {
        val owner = "13900001531"
        val colleague = "13900001532"
        TestBackend.start().putMemberRole(owner, "Old School")
        ContactsRoutes.putDepartment(owner, null, "Old School Staff", colleague)
        ContactsRoutes.putName(colleague, "Wu Fang")
        TestBackend.start().putMemberRole(owner, "New School")
        ContactsRoutes.putGroup(owner, "Maths Teachers", colleague)
        val (mainScreen, picker) = openPicker(owner)
        val count = picker.findViewById<TextView>(R.id.selected_content)
        val home = picker.findViewById<RecyclerView>(R.id.contacts_entry_list)

        // "my groups" lists the user's groups, one is picked
        home.awaitRow(picker.getString(R.string.my_groups)).performClick()
        picker.page().awaitRow("Maths Teachers").performClick()
        TestBackend.await { count.text.toString() == "已选择：1个群组" }

        // "other institutions": the other organisation's root department, a member there is picked
        picker.onBackPressed()
        home.awaitRow(picker.getString(R.string.other_org)).performClick()
        ShadowLooper.idleMainLooper()
        picker.supportFragmentManager.fragments.single().childFragmentManager.findFragmentById(R.id.container)!!
            .requireView().findViewById<RecyclerView>(R.id.institution_list).awaitRow("Old School").performClick()
        picker.page().awaitRow(picker.getString(R.string.organization)).findViewById<View>(R.id.next_level).performClick()
        picker.page().awaitRow("Wu Fang").performClick()
        TestBackend.await { count.text.toString() == "已选择：1人，1个群组" }

        // a harmless mistake: the group picked is dropped again on the selected page
        picker.findViewById<View>(R.id.selected_container).performClick()
        ShadowLooper.idleMainLooper()
        val selected = picker.findViewById<RecyclerView>(R.id.selected_members)
        selected.awaitRow("Wu Fang")
        selected.awaitRow("Maths Teachers").findViewById<View>(R.id.delete).performClick()
        TestBackend.await { runCatching { selected.rowWithText("Maths Teachers") }.isFailure }
        picker.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("已选择：1人", picker.findViewById<TextView>(R.id.selected_content).text.toString())

        picker.findViewById<View>(R.id.title_bar).allTextViews().first { it.text == "确定" }.performClick()
        ShadowLooper.idleMainLooper()
        val picked = shadowOf(picker).resultIntent
            .getParcelableArrayListExtra<ContactsOutputItem>("contacts_picker_data_key")!!
        assertEquals(listOf(ContactsRoutes.userId(colleague)), picked.map { it.id })
        mainScreen.pause().stop().destroy()
    }
}
