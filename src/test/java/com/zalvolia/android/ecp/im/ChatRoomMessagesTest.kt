package com.zalvolia.android.ecp.im

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.readindex.MessageModel
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.proto.IMCMD
import com.bytedance.im.core.proto.MessageType
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.chat.adapter.ChatAdapter
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import ecp.backend.ImRoutes
import im.sdk.util.IMUtils
import network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The chat room's message list: a room opened from the messages tab lists the conversation's
 * messages, received and sent, and a message pushed while it is open; a send that fails shows as
 * failed, and its resend goes out once the cause is gone; a friend's file shows with its name and
 * size, and its tap downloads it; once downloaded, a tap opens it; an expanded long text's row, bound
 * again to another long text, shows that one collapsed.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomMessagesTest {

    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 6000) }

    private fun Activity.messageTexts(): List<String> = findViewById<RecyclerView>(R.id.rv_chat).laidOut().allTexts()

    private fun Activity.send(text: String) {
        findViewById<EditText>(R.id.et_input).setText(text)
        val icons = findViewById<ViewGroup>(R.id.icon_input_view)
        icons.getChildAt(icons.childCount - 1).performClick()
    }

    @After
    fun tearDown() {
        signOutWithIm()
    }

    /** Signs in, a friend's message comes in, and the room is opened from its row in the messages tab. */
    private fun openRoomFromTab(phone: String): Activity {
        val (main, list) = openMessagesTab(phone)
        val self = IAccountInfoDelegator.getPassportUserId()
        ImRoutes.putMessage("0:1:$self:${self + 1000}", 1, null, listOf(self, self + 1000), self + 1000, "hello there")
        TestBackend.await { list.laidOut().allTexts().contains("hello there") }
        return openRoomFromRow(main.get(), list.getChildAt(0)).get()
    }

    @Test
    fun roomListsReceivedAndSentMessagesAndOnePushedWhileOpen() {
        val room = openRoomFromTab("13900001401")
        val self = IAccountInfoDelegator.getPassportUserId()
        TestBackend.await { room.messageTexts().contains("hello there") }
        assertTrue(room.messageTexts().contains("hello there"))

        // a blank text is not sent: the list stays as it was
        val before = room.messageTexts()
        room.send("   ")
        assertEquals(before, room.messageTexts())
        assertTrue(MessageModel.getMessages("0:1:$self:${self + 1000}").none { it.sender == self })

        room.send("on my way")
        TestBackend.await { room.messageTexts().contains("on my way") }
        ImRoutes.putMessage("0:1:$self:${self + 1000}", 1, null, listOf(self, self + 1000), self + 1000, "see you soon")
        TestBackend.await { room.messageTexts().contains("see you soon") }
        val texts = room.messageTexts().filter { it in listOf("hello there", "on my way", "see you soon") }
        assertEquals(listOf("hello there", "on my way", "see you soon"), texts)
    }

    @Test
    fun failedSendShowsAsFailedAndItsResendGoesOutOnceTheCauseIsGone() {
        val room = openRoomFromTab("13900001402")
        val self = IAccountInfoDelegator.getPassportUserId()
        val conversationId = "0:1:$self:${self + 1000}"
        // the gateway refuses sends (the room's own sync, still in flight, is answered as usual)
        TestBackend.start().failPath("/v1/im/cmd/${IMCMD.SEND_MESSAGE.value}", 403)
        room.send("anyone there?")
        val own = { MessageModel.getMessages(conversationId).single { it.sender == self } }
        TestBackend.await { room.messageTexts().contains("anyone there?") && own().msgStatus == 3 }
        val list = room.findViewById<RecyclerView>(R.id.rv_chat).laidOut()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.last { it.allTexts().contains("anyone there?") }
        val status = row.findViewById<View>(R.id.iv_msg_status)
        TestBackend.await { status.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, status.visibility)

        // the gateway takes sends again: the resend, confirmed in its dialog, goes out
        TestBackend.start().failPath("/v1/im/cmd/${IMCMD.SEND_MESSAGE.value}", 0)
        status.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val resend = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(resend, "Resend", View.FIND_VIEWS_WITH_TEXT)
        resend.single().performClick()
        TestBackend.await { own().msgStatus == 2 || own().msgStatus == 5 }
        assertTrue(own().msgStatus == 2 || own().msgStatus == 5)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aFriendsFileIsDownloadedOnItsTapAndThenOpens() {
        val room = openRoomFromTab("13900001403")
        val self = IAccountInfoDelegator.getPassportUserId()
        val url = TestBackend.start().putFile("timetable.txt", "Mon: maths, Tue: music".toByteArray(), "text/plain")
        // the friend's file message, its content as the sender's client packs its attachment
        val sent = Message().apply {
            attachments = listOf(Attachment().apply {
                type = "txt"; length = 22; mimeType = "mime"; displayType = "media"; remoteUrl = url
                ext = hashMapOf("s:file_ext_key_file_name" to "timetable.txt", "s:file_ext_key_uri" to url.substringAfter("/download/"))
            })
        }
        ImRoutes.putSentMessage("0:1:$self:${self + 1000}", self + 1000, MessageType.MESSAGE_TYPE_FILE.value, IMUtils.packAttachment(sent).content)
        val list = room.findViewById<RecyclerView>(R.id.rv_chat)
        TestBackend.await { list.laidOut().allTexts().containsAll(listOf("timetable.txt", "22 Byte")) }

        // its tap starts the file's download, which first asks for the storage permission
        val name = (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.tv_file_name) }
        (name.parent as View).performClick()
        TestBackend.await { shadowOf(room).lastRequestedPermission != null }
        val prompt = shadowOf(room).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            prompt.requestedPermissions.toList())

        // granted, the file is downloaded; a tap on the downloaded file then opens it in another app
        room.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, IntArray(2))
        TestBackend.await { (list.adapter as ChatAdapter).itemArray.any { it is UserMsgItem<*> && it.attachment != null && it.contentType == DownloadState.DOWNLOADED.value } }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        list.laidOut()
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.tv_file_name) }.let { (it.parent as View).performClick() }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("text/plain", opened.type)
        assertEquals("Mon: maths, Tue: music", room.contentResolver.openInputStream(opened.data!!)!!.reader().readText())
    }

    @Test
    fun anExpandedLongTextsRowShowsTheNextLongTextItIsBoundToCollapsed() {
        val room = openRoomFromTab("13900001404")
        val self = IAccountInfoDelegator.getPassportUserId()
        val long = { word: String -> (1..12).joinToString("\n") { "$word $it" } }
        for (word in listOf("first", "second")) {
            ImRoutes.putMessage("0:1:$self:${self + 1000}", 1, null, listOf(self, self + 1000), self + 1000, long(word))
        }
        val list = room.findViewById<RecyclerView>(R.id.rv_chat)
        TestBackend.await { list.laidOut().allTexts().containsAll(listOf(long("first"), long("second"))) }
        val rowOf = { text: String -> (0 until list.childCount).map { list.getChildAt(it) }.single { text in it.allTexts() } }
        val holder = list.getChildViewHolder(rowOf(long("first")))
        holder.itemView.findViewById<View>(R.id.btn_expand).performClick()

        // the row is recycled for the second text, which the user never expanded
        list.adapter!!.bindViewHolder(holder, list.getChildAdapterPosition(rowOf(long("second"))))
        list.laidOut()
        val text = holder.itemView.findViewById<TextView>(R.id.tv_content)
        assertEquals(long("second"), text.text.toString())
        assertEquals(8, text.maxLines)
    }
}
