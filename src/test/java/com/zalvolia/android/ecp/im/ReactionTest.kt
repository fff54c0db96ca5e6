package com.zalvolia.android.ecp.im

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.im.emoji.click.EmojiManager
import app.im.readindex.MessageModel
import app.im.util.PopupWindowRegistry
import com.bytedance.im.core.proto.ModifyPropertyContent
import com.bytedance.im.core.proto.OPERATION_TYPE
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.ChatEmojiReplyLayout
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.EmojiReplyView
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.PointRecoderRecyclerView
import com.zalvolia.android.ecp.im.impl.message.MessageHandler
import ecp.backend.ImMessageRoutes
import ecp.backend.ImRoutes
import network.TestBackend
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Reactions on a message: the friend's comes with a sync; one picked in the panel that a long
 * press on the message opens is kept by the gateway and shown with who reacted; picking it again
 * takes it off. A message pinned through the app's message handler is kept marked by the gateway;
 * unpinning takes the mark off.
 */
@RunWith(RobolectricTestRunner::class)
class ReactionTest {

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // an open room keeps listening to its conversation
        screens.reversed().forEach { it.pause().stop().destroy() }
        PopupWindowRegistry.popupWindows.clear()
        signOutWithIm()
    }

    /** The rows showing the text (a changed row's old view, fading out, is taken off first). */
    private fun PointRecoderRecyclerView.rows(text: String): List<View> {
        measure(0, 0)
        layout(0, 0, 1080, 6000)
        itemAnimator?.endAnimations()
        return (0 until childCount).map { getChildAt(it) }.filter { it.allTexts().contains(text) }
    }

    private fun PointRecoderRecyclerView.row(text: String): View = rows(text).last()

    private fun View.textView(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }

    /** A long press on the message's text at a point of the screen (the list takes its touch point first). */
    private fun PointRecoderRecyclerView.longPress(text: String, x: Int, y: Int) {
        val row = row(text)
        onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        row.textView(text)!!.performLongClick()
    }

    private fun shownPanel() = PopupWindowRegistry.popupWindows.values.mapNotNull { it.get() }.singleOrNull { it.isShowing }

    @Test
    fun pickedReactionShowsAndIsKeptAndPickingItAgainTakesItOff() {
        val (screen, rows) = openMessagesTab("13900001341")
        screens += screen
        val main = screen.get()
        val self = IAccountInfoDelegator.getPassportUserId()
        val conversationId = "0:1:$self:${self + 1000}"
        val serverId = ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, "lunch at noon?")
        TestBackend.await { rows.apply { measure(0, 0); layout(0, 0, 1080, 6000) }.allTexts().contains("lunch at noon?") }
        val room = openRoomFromRow(main, rows.getChildAt(0)).also { screens += it }.get()
        val list = room.findViewById<PointRecoderRecyclerView>(R.id.rv_chat)
        TestBackend.await { list.rows("lunch at noon?").isNotEmpty() }
        // the message's content as shown now (a changed row may be a new view, wider with its reactions)
        fun content() = list.row("lunch at noon?").findViewById<View>(R.id.layout_user_msg_content)
        fun at() = IntArray(2).also { content().getLocationOnScreen(it) }

        // the friend's reaction comes with the sync that their next message starts
        val theirs = EmojiManager.getEmojiList()[1].name
        val reply = JSONObject().put("uid", (self + 1000).toString()).put("emoji", theirs).toString()
        ImMessageRoutes.modifyProperty(serverId, self + 1000, ModifyPropertyContent(OPERATION_TYPE.ADD_PROPERTY_ITEM, "a:emoji_reply", reply, reply))
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, "see you there")
        val reactions = { list.rows("lunch at noon?").map { it.findViewById<ChatEmojiReplyLayout>(R.id.emoji_reply_layout) } }
        fun shown() = reactions().last().let { layout -> (0 until layout.childCount).map { (layout.getChildAt(it) as EmojiReplyView).value!! } }
        TestBackend.await { reactions().size == 1 && shown().map { it.emojiText } == listOf(theirs) }
        assertEquals(listOf(self + 1000), shown().single().names.values.toList())

        // a long press beside the message's content opens nothing
        list.longPress("lunch at noon?", at()[0] + content().width + 50, at()[1] + 1)
        assertEquals(null, shownPanel())

        // on the content: the panel's first line offers the reactions; the first one is picked
        list.longPress("lunch at noon?", at()[0] + 1, at()[1] + 1)
        val panel = shownPanel()!!
        val firstLine = (panel.contentView as ViewGroup).getChildAt(0) as ViewGroup
        firstLine.getChildAt(0).performClick()
        assertFalse(panel.isShowing)
        val kept = { ImMessageRoutes.propertiesOf(serverId).map { it.uid } }
        TestBackend.await { kept() == listOf(self + 1000, self) }
        TestBackend.await { reactions().size == 1 && shown().size == 2 }
        val mine = shown().single { it.emojiText != theirs }
        assertEquals(listOf(self), mine.names.values.toList())

        // picked again, it is taken off; the friend's stays
        list.longPress("lunch at noon?", at()[0] + 1, at()[1] + 1)
        ((shownPanel()!!.contentView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        TestBackend.await { kept() == listOf(self + 1000) && reactions().size == 1 && shown().size == 1 }
        assertEquals(listOf(theirs), shown().map { it.emojiText })
    }

    @Test
    fun pinnedMessageIsMarkedByTheGatewayAndUnpinningTakesItOff() {
        val (screen, rows) = openMessagesTab("13900001342")
        screens += screen
        val self = IAccountInfoDelegator.getPassportUserId()
        val conversationId = "0:1:$self:${self + 1000}"
        val serverId = ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, "keep this one")
        TestBackend.await { rows.apply { measure(0, 0); layout(0, 0, 1080, 6000) }.allTexts().contains("keep this one") }
        val room = openRoomFromRow(screen.get(), rows.getChildAt(0)).also { screens += it }.get()
        val list = room.findViewById<PointRecoderRecyclerView>(R.id.rv_chat)
        TestBackend.await { list.rows("keep this one").isNotEmpty() }
        val message = MessageModel.getMessages(conversationId).single { it.msgId == serverId }

        // a pin has tag 0
        var pinned: Boolean? = null
        MessageHandler.pin(message, conversationId) { pinned = it }
        TestBackend.await { pinned != null }
        assertEquals(true, pinned)
        assertEquals(setOf(0L), ImMessageRoutes.marksOf(serverId))

        var unpinned: Boolean? = null
        MessageHandler.unpin(message, conversationId) { unpinned = it }
        TestBackend.await { unpinned != null }
        assertEquals(true, unpinned)
        assertEquals(emptySet<Long>(), ImMessageRoutes.marksOf(serverId))
    }
}
