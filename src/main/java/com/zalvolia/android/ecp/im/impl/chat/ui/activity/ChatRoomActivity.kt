package com.zalvolia.android.ecp.im.impl.chat.ui.activity

import android.content.Intent
import android.os.Bundle
import app.chat.room.listener.ChatRoomFinishClickListener
import app.chat.room.listener.ChatSettingsClickListener
import app.im.ui.binding.ChatRoomBinding
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.input.InputViewGroup
import app.im.input.icon.InputIconBean
import com.zalvolia.android.ecp.im.impl.message.MessageSender

/**
 * The chat room of one conversation (the intent's conversation id), the base of the single, group
 * and service rooms: its title bar and input bar; [launcher] opens the room that fits the
 * conversation's type. The room hears its input bar: a text or a voice message is sent to the
 * conversation.
 */
open class ChatRoomActivity : ConversationObserverActivity<ChatRoomBinding>(), InputViewGroup.InputListener {

    /** The room's conversation; the room is only shown for a loaded one. */
    val conversation: Conversation
        @JvmName("getRoomConversation") get() = getConversation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isConversationValid()) {
            initViews()
        }
    }

    open fun initViews() {
        binding.backIcon.setOnClickListener(ChatRoomFinishClickListener(this))
        binding.moreIcon.setOnClickListener(ChatSettingsClickListener(this))
        binding.inputViewGroup.initView()
        binding.inputViewGroup.setOnInputListener(this)
    }

    override fun onSendMessage(content: String, replyMsg: Message?) {
        MessageSender.sendText(conversation, content, replyMsg)
    }

    override fun sendAudioMessage(path: String, duration: Long) {
        MessageSender.sendAudio(conversation, path, duration.toInt())
    }

    /** The @ user list, the more panel's items, the image picker and permission requests are not in this build yet. */
    override fun onAtInputRequested() {}

    override fun onMoreItemClick(bean: InputIconBean, position: Int) {}

    override fun onPanelStateChanged() {}

    override fun pickImage(single: (Boolean) -> Unit) {}

    override fun requestPermissions(permissions: Array<String>, title: String, content: String, callback: ((Boolean) -> Unit)?) {}

    class ChatRoomLauncher {
        /** The room for the conversation: single, group, or else a service room. */
        fun createIntent(conversationId: String, msgIndex: Long = 0L): Intent {
            val conversation = ConversationUtils.getNullableConversation(conversationId)
            val room = when {
                conversation?.isSingleChat == true -> SingleChatRoomActivity::class.java
                conversation?.isGroupChat == true -> GroupChatRoomActivity::class.java
                else -> ServiceChatRoomActivity::class.java
            }
            return Intent(IMApi.getApplication(), room)
                .putExtra("ecp.intent.extra.CONVERSATION_ID", conversationId)
                .putExtra(EXTRA_MSG_INDEX, msgIndex)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        /** Opens the room at the message with [msgIndex], or where the user left it for 0. */
        fun start(conversationId: String, msgIndex: Long = 0L) {
            IMApi.getApplication().startActivity(createIntent(conversationId, msgIndex))
        }

        fun startChatRoomDefault(conversationId: String) = start(conversationId)
    }

    companion object {
        const val EXTRA_MSG_INDEX = "ecp.intent.extra.MSG_INDEX"

        @JvmField
        val launcher = ChatRoomLauncher()
    }
}
