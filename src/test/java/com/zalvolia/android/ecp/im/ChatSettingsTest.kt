package com.zalvolia.android.ecp.im

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.MemberListAdapter
import app.im.core.listener.IMClient
import app.im.readindex.ConversationListModel
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.ChatSettingsActivity
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupChatSettingsActivity
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupMemberActivity
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.RemoveMemberActivity
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.SingleChatSettingsActivity
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import ecp.backend.ContactsRoutes
import ecp.backend.ImRoutes
import network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The chat settings of a conversation: a single chat's stick to top and
 * reminder switch, a group's members by name, removing one, leaving and dissolving; each is saved
 * on the IM gateway and comes back with the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest {

    @After
    fun tearDown() {
        signOutWithIm()
    }

    @Test
    fun stickTopAndReminderAreSavedAndReadBack() {
        val self = signInWithIm("13900000801")
        putConversation("settings-c1", 1, self + 1000, listOf(self, self + 1000))
        syncConversations("settings-c1")
        val binding = (openSettings("settings-c1") as SingleChatSettingsActivity).binding
        assertFalse(binding.cbTop.isChecked)
        assertTrue(binding.cbRemind.isChecked)

        binding.cbTop.isChecked = true
        TestBackend.await { ConversationUtils.getConversation("settings-c1").isStickTop }
        binding.cbRemind.isChecked = false
        TestBackend.await { ConversationUtils.getConversation("settings-c1").isMute }

        // a new sign-in of the IM client reads the settings back from the gateway
        syncConversations("settings-c1")
        val synced = ConversationUtils.getConversation("settings-c1")
        assertTrue(synced.isStickTop)
        assertTrue(synced.isMute)
        val again = (openSettings("settings-c1") as SingleChatSettingsActivity).binding
        assertTrue(again.cbTop.isChecked)
        assertFalse(again.cbRemind.isChecked)

        // the user was taken out of the conversation elsewhere: the gateway refuses the change
        TestBackend.start().putImParticipants("settings-c1", listOf(self + 1000))
        again.cbTop.isChecked = false
        TestBackend.await { again.cbTop.isChecked }
        assertTrue(ConversationUtils.getConversation("settings-c1").isStickTop)
    }

    @Test
    fun groupMembersAreListedAndOneIsRemoved() {
        val self = signInWithIm("13900000802")
        // a member who is no friend of the user's and hasn't written
        ContactsRoutes.putName("13900000804", "Ann")
        val friend = ContactsRoutes.userId("13900000804")
        putConversation("group-m1", 2, self, listOf(self, friend, self + 2000))
        syncConversations("group-m1")
        // the settings open from the room, which has the server name the members
        val room = startRoom("group-m1")
        TestBackend.await { UserCenter.hasCachedUser(friend) }
        (room.get() as ChatRoomActivity).binding.moreIcon.performClick()
        val settings = start(room.get(), GroupChatSettingsActivity::class.java) as GroupChatSettingsActivity
        TestBackend.await { settings.members.size == 3 }
        assertEquals("3 people", settings.binding.tvMemberCount.text.toString())

        // the member screen lists everyone by name, the group master (the user) first
        settings.binding.clGroupMember.performClick()
        val memberScreen = start(settings, GroupMemberActivity::class.java) as GroupMemberActivity
        TestBackend.await { memberScreen.adapter.itemCount == 3 }
        val items = (0 until 3).map { memberScreen.adapter.getItem(it) as MemberListAdapter.MemberItem }
        assertEquals(self, items[0].uid)
        assertEquals("Ann", items.single { it.uid == friend }.name)

        // the member row's last cell opens the removal screen
        cells(settings.binding.rvGroupMember).last().performClick()
        val removeRequest = shadowOf(settings).nextStartedActivityForResult
        val removeScreen = Robolectric.buildActivity(RemoveMemberActivity::class.java, removeRequest.intent)
            .setup().get()
        TestBackend.await { removeScreen.adapter.itemCount == 3 }
        val rows = cells(removeScreen.binding.rvGroupMember)
        assertFalse(removeScreen.binding.tvOk.isEnabled)
        // the group master can't be picked
        rows[0].performClick()
        assertEquals("0 selected", removeScreen.binding.tvTotal.text.toString())
        rows[removeScreen.adapter.getItems().indexOfFirst { it.uid == friend }].performClick()
        assertEquals("1 selected", removeScreen.binding.tvTotal.text.toString())
        removeScreen.binding.tvOk.performClick()
        assertTrue(removeScreen.isFinishing)
        shadowOf(settings).receiveResult(removeRequest.intent, Activity.RESULT_OK, shadowOf(removeScreen).resultIntent)
        TestBackend.await { ConversationListModel.getInstance().members["group-m1"]?.size == 2 }

        // the gateway removed the member: the next sync has two
        syncConversations("group-m1")
        assertEquals(listOf(self, self + 2000), ConversationListModel.getInstance().members["group-m1"]!!.map { it.uid })
        room.pause().stop().destroy()
    }

    @Test
    fun leavingOneGroupAndDissolvingAnother() {
        val self = signInWithIm("13900000803")
        val friend = self + 1000
        putConversation("group-own", 2, self, listOf(self, friend))
        putConversation("group-other", 2, friend, listOf(friend, self))
        putConversation("group-chat", 1, friend, listOf(self, friend))
        syncConversations("group-chat")

        // the group master can't just leave while others remain: a notice says so
        val own = openSettings("group-own") as GroupChatSettingsActivity
        TestBackend.await { own.members.size == 2 }
        own.binding.tvExitGroup.performClick()
        assertNull(button("Leave"))
        ShadowDialog.getLatestDialog().dismiss()
        own.binding.tvDissolveGroup.performClick()
        button("Dissolve")!!.performClick()
        TestBackend.await { own.isFinishing }

        val other = openSettings("group-other") as GroupChatSettingsActivity
        assertEquals(View.GONE, other.binding.gpDissolveGroup.visibility)
        other.binding.tvExitGroup.performClick()
        button("Leave")!!.performClick()
        TestBackend.await { other.isFinishing }

        // the next sync leaves both out: the user is no longer in the one, the other is gone
        IMClient.getInstance().sync()
        TestBackend.await { ConversationUtils.getNullableConversation("group-other") == null }
        assertNull(ConversationUtils.getNullableConversation("group-own"))
        assertNull(ConversationUtils.getNullableConversation("group-other"))
    }


    /** A conversation made on the gateway by its owner's first message. */
    private fun putConversation(id: String, type: Int, owner: Long, members: List<Long>) {
        ImRoutes.putMessage(id, type, "Group $id", members, owner, "hello")
    }

    /** Signs the IM client in again, which syncs the user's conversations (waits for [id]). */
    private fun syncConversations(id: String) {
        IMClient.getInstance().logout()
        IMClient.getInstance().login()
        TestBackend.await { ConversationUtils.getNullableConversation(id) != null }
    }

    /**
     * Opens the settings as the chat room's settings button does (`ChatSettingsClickListener`: the
     * screen for the conversation's type, with its id); the room itself doesn't open here yet.
     */
    private fun openSettings(id: String): ChatSettingsActivity {
        val type = if (ConversationUtils.getConversation(id).isSingleChat) {
            SingleChatSettingsActivity::class.java
        } else {
            GroupChatSettingsActivity::class.java
        }
        val intent = Intent(IMApi.getApplication(), type).putExtra("ecp.intent.extra.CONVERSATION_ID", id)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the screen that [from] asked for, a [type]. */
    private fun start(from: Activity, type: Class<out Activity>): Activity {
        val screen = startScreen(shadowOf(from).nextStartedActivityForResult.intent).get()
        assertTrue(type.isInstance(screen))
        return screen
    }

    /** The list's rows, laid out as the screen shows them. */
    private fun cells(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The shown dialog's button with [text], if it has one. */
    private fun button(text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(ShadowDialog.getLatestDialog().window!!.decorView)
    }
}
