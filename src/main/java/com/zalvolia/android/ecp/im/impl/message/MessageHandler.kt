/*
 * Turns user actions on a single chat message into IM requests: emoji replies and urges as message
 * properties, pin and collect marks, recall, delete, merge-forward, clipboard copy, reply
 * prefixes, audio output switching and read-receipt queries. Most actions copy routing fields from
 * the message and its conversation into a request object, hand it to a handler from the IM core,
 * and map the outcome to a Boolean callback or a log line. Adding and removing properties build
 * the same ModifyMsgPropertyMsg and differ only in the operation type, and the emoji toggle picks
 * one of them from the properties already on the message. Read-receipt queries use the throttle
 * time, pending queue and open flag held by the MessageModel that is passed in.
 */
package com.zalvolia.android.ecp.im.impl.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.LocalPropertyItem
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ModifyMsgPropertyMsg
import com.bytedance.im.core.proto.ActionType
import com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3RequestBody
import com.bytedance.im.core.proto.ModifyPropertyContent
import com.bytedance.im.core.proto.OPERATION_TYPE
import com.bytedance.im.core.proto.ParticipantReadIndex
import com.bytedance.im.core.proto.RecallMessageRequestBody
import com.bytedance.im.core.proto.RequestBody
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.ForwardMessageContent
import com.zalvolia.android.ecp.model.ForwardMessageItem
import com.zalvolia.android.ecp.model.ImMessageType
import com.zalvolia.android.ecp.model.Urgent
import com.zalvolia.android.ecp.model.UrgentType
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState
import com.zalvolia.android.ecp.ui.extension.getString
import im.audio.AudioPlayHelper
import app.task.GsonUtils
import base.im.sdk.core.account.AccountProxy
import app.callback.ImResultCallback
import app.im.core.handler.BaseRequest
import app.im.core.handler.DeleteMessageCallback
import app.im.core.handler.ModifyMsgPropertyHandler
import app.im.core.handler.ParticipantReadIndexHandler
import app.im.core.handler.RecallMessageCallback
import app.im.core.handler.RecallMessageHandler
import app.im.core.handler.RecallMessageTask
import app.im.core.handler.RequestDispatcher
import app.im.core.handler.SendMessageHandler
import app.im.core.util.ImLogger
import app.im.task.TaskExecutor
import app.platform.im.sdk.internal.request.ConversationMonitorInfo
import im.sdk.util.IMUtils
import app.im.readindex.ConversationListModel
import app.im.readindex.MessageModel
import app.im.readindex.ImError
import app.im.core.handler.MarkMessageResult
import app.im.readindex.MessageLoadCallback
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Holds no mutable state of its own, so calls from different screens share only the constants
 * below and whatever state the IM core keeps.
 */
object MessageHandler {
    private const val TAG = "MessageHandler"

    /**
     * Every urge sent through urge() carries this same idempotent id, whatever its type or
     * content.
     */
    private const val PROPERTY_URGENT_IDEMPOTENT_ID = "urgent"
    /**
     * Both tags go to markMessage with ActionType.PIN, so the tag is the only thing that tells a
     * pin from a collect.
     */
    private const val TAG_PIN = 0L
    private const val TAG_COLLECT = 1L

    /**
     * 添加message的扩展属性
     */
    fun addProperty(
        msg: Message?,
        conversation: Conversation?,
        property: String,
        idempotentId: String,
        value: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // 构建消息
        val modifyPropsMsg = ModifyMsgPropertyMsg()
        // With a null conversation the routing fields stay at their defaults and the request is
        // still sent.
        if (conversation != null) {
            modifyPropsMsg.conversationId = conversation.conversationId
            modifyPropsMsg.conversationType = conversation.conversationType
            modifyPropsMsg.conversationShortId = conversation.conversationShortId
            modifyPropsMsg.ticket = conversation.ticket
            modifyPropsMsg.inboxType = conversation.inboxType
        }

        // With a null message the server and client ids stay unset.
        if (msg != null) {
            modifyPropsMsg.serverMessageId = msg.msgId
            modifyPropsMsg.clientMessageId = msg.uuid
        }

        // Exactly one ADD_PROPERTY_ITEM entry is added, so each call changes one value under one
        // key.
        modifyPropsMsg.addPropertyContent(
            ModifyPropertyContent(
                OPERATION_TYPE.ADD_PROPERTY_ITEM,
                property,
                value,
                idempotentId
            )
        )

        // 发送消息
        val modifyRequestCallback = object : ImResultCallback<ModifyMsgPropertyMsg> {
            // The optional callback receives false on failure and true on success; without one,
            // the result is only logged.
            override fun onFailure(error: ImError) {
                LogDelegator.e(TAG, "addProperty: failure, $error")
                callback?.invoke(false)
            }

            override fun onSuccess(result: ModifyMsgPropertyMsg?) {
                LogDelegator.d(TAG, "addProperty: success, $property, $idempotentId, $value")
                callback?.invoke(true)
            }
        }

        // The dispatcher is fetched before the handler is built, the same order used by every
        // request path in this object.
        RequestDispatcher.getInstance()
        ModifyMsgPropertyHandler(modifyRequestCallback).modifyProperty(modifyPropsMsg)
    }

    /**
     * 移除message的扩展属性
     */
    private fun removeProperty(
        msg: Message?,
        conversation: Conversation?,
        property: String,
        idempotentId: String,
        value: String
    ) {
        // 构建消息
        val modifyPropsMsg = ModifyMsgPropertyMsg()
        if (conversation != null) {
            modifyPropsMsg.conversationId = conversation.conversationId
            modifyPropsMsg.conversationType = conversation.conversationType
            modifyPropsMsg.conversationShortId = conversation.conversationShortId
            modifyPropsMsg.ticket = conversation.ticket
            modifyPropsMsg.inboxType = conversation.inboxType
        }
        if (msg != null) {
            modifyPropsMsg.serverMessageId = msg.msgId
            modifyPropsMsg.clientMessageId = msg.uuid
        }
        // Mirrors addProperty with REMOVE_PROPERTY_ITEM, but takes no callback, so callers only
        // see the result in the log.
        modifyPropsMsg.addPropertyContent(
            ModifyPropertyContent(
                OPERATION_TYPE.REMOVE_PROPERTY_ITEM,
                property,
                value,
                idempotentId
            )
        )

        // 发送消息
        val modifyRequestCallback = object : ImResultCallback<ModifyMsgPropertyMsg> {
            override fun onFailure(error: ImError) {
                LogDelegator.e(TAG, "removeProperty: failure, $error")
            }

            override fun onSuccess(result: ModifyMsgPropertyMsg?) {
                LogDelegator.d(TAG, "removeProperty: success, $property, $idempotentId, $value")
            }
        }

        RequestDispatcher.getInstance()
        ModifyMsgPropertyHandler(modifyRequestCallback).modifyProperty(modifyPropsMsg)
    }

    /**
     * emoji表情回复 或 撤回emoji表情回复
     */
    @Suppress("UNCHECKED_CAST")
    fun replyWithEmojiOrRecall(
        msg: Message,
        conversation: Conversation?,
        emoji: String,
        replyResult: ((Boolean) -> Unit)? = null
    ) {
        // The id and the value are the same JSON text built from the caller's uid and the emoji;
        // for uid 42 and "smile" both become {"uid":"42","emoji":"smile"}. One user can therefore
        // hold several emoji replies, each with a separate id.
        val uId = UserCenter.getSelfUserId()
        val jsonObject = JSONObject()
        jsonObject.put("uid", uId.toString())
        jsonObject.put("emoji", emoji)
        val id = jsonObject.toString()
        val reply = jsonObject.toString()

        val properties = msg.propertyItemListMap
        // When the message has no properties or no emoji-reply key, the reply can only be new, so
        // it is added.
        if (properties.isNullOrEmpty() || !properties.containsKey("a:emoji_reply")) {
            addProperty(msg, conversation, "a:emoji_reply", id, reply, replyResult)
        } else {
            // 如果回复内容相同，发送取消，否则发送新回复
            val propList = properties["a:emoji_reply"] as List<LocalPropertyItem>
            // If the same user already added the same emoji, the reply is removed (a toggle); a
            // different emoji from that user is added as another entry. replyResult is only passed
            // on the add paths.
            if (containsValueInProperties(reply, propList)) {
                removeProperty(msg, conversation, "a:emoji_reply", id, reply)
            } else {
                addProperty(msg, conversation, "a:emoji_reply", id, reply, replyResult)
            }
        }
    }

    /**
     * 撤回emoji表情回复
     */
    @Throws(JSONException::class)
    fun recallReplyWithEmoji(
        msg: Message,
        conversation: Conversation?,
        emoji: String
    ) {
        // Builds exactly the id and value replyWithEmojiOrRecall would add, so it removes that
        // user's entry for this emoji without checking whether it exists.
        val uId = UserCenter.getSelfUserId()
        val jsonObject = JSONObject()
        jsonObject.put("uid", uId.toString())
        jsonObject.put("emoji", emoji)
        val id = jsonObject.toString()
        val reply = jsonObject.toString()

        removeProperty(msg, conversation, "a:emoji_reply", id, reply)
    }

    /**
     * 催回复
     */
    fun urge(
        msg: Message?,
        conversation: Conversation?,
        urgentType: UrgentType,
        urgentContent: String? = null
    ) {
        // A null urgentContent becomes an empty string before Gson serialization; no callback is
        // passed, so the outcome only appears in addProperty's log.
        val urgent = Urgent().apply {
            this.urgentType = urgentType.value
            this.urgentContent = urgentContent ?: ""
        }
        addProperty(msg, conversation, "a:urgent", PROPERTY_URGENT_IDEMPOTENT_ID, GsonUtils.toJson(urgent).orEmpty())
    }

    fun copy(msg: Message, callback: (Boolean) -> Unit) {
        // Only text messages can be copied; other types report false and leave the clipboard
        // untouched.
        if (msg.msgType != ImMessageType.MESSAGE_TYPE_TEXT.value) {
            callback.invoke(false)
            return
        }
        // The clip is plain text labelled "message", and its text is what MessageParser extracts
        // from the message.
        val clipData = ClipData.newPlainText("message", MessageParser.getText(msg))
        val cmb = IMApi.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(clipData)
        callback.invoke(true)
    }

    /**
     * 删除这条消息
     */
    fun delete(msg: Message?) {
        // The deletion runs inside DeleteMessageCallback once the conversation has loaded; a null
        // message or an empty conversationId does nothing and reports nothing.
        val dispatcher = RequestDispatcher.getInstance()
        if (msg != null && !TextUtils.isEmpty(msg.conversationId)) {
            ConversationListModel.getInstance().loadConversation(
                msg.conversationId,
                DeleteMessageCallback(dispatcher, null, msg, true)
            )
        }
    }

    /**
     * 合并转发
     */
    fun mergeForward(msgs: List<Message>, conversationId: String) {
        // Keeps the order of msgs; each item stores the server id as a string together with the
        // type, content and ext of the source message.
        val forwardMessageContent = ForwardMessageContent().apply {
            items = msgs.map {
                ForwardMessageItem().apply {
                    serverMessageID = it.msgId.toString()
                    msgType = it.msgType.toLong()
                    content = it.content
                    ext = it.ext
                }
            }
        }
        val jsonStr = GsonUtils.toJson(forwardMessageContent)
        val originalMessage = Message()

        // The target conversation must be resolvable, since its fields are read without a null
        // check.
        val conversation = ConversationUtils.getConversation(conversationId)
        originalMessage.conversationId = conversation.conversationId
        originalMessage.conversationShortId = conversation.conversationShortId
        originalMessage.conversationType = conversation.conversationType
        // The new message is placed one past the conversation's current last indexes; if the last
        // orderIndex is 10, this message gets 11.
        originalMessage.orderIndex = conversation.lastMessageOrderIndex + 1
        originalMessage.index = conversation.lastMessageIndex + 1
        // indexInConversationV2 of -1 and the local ext flag mark both indexes as locally assigned
        // rather than server-given.
        originalMessage.indexInConversationV2 = -1L
        originalMessage.addLocalExt("s:message_index_is_local", "1")
        originalMessage.msgType = ImMessageType.MESSAGE_TYPE_FORWARD.value
        originalMessage.content = jsonStr
        originalMessage.uuid = UUID.randomUUID().toString()
        originalMessage.sender = AccountProxy.getInstance().uid
        originalMessage.createdAt = System.currentTimeMillis()
        // The message starts with status 0 and the current account's uid and secUid as sender
        // before SendMessageHandler sends it.
        originalMessage.msgStatus = 0
        originalMessage.secSender = AccountProxy.getInstance().secUid
        RequestDispatcher.getInstance()
        SendMessageHandler().sendMessage(originalMessage)
    }

    /**
     * 加入收藏
     */
    fun collect(msg: Message, conversationId: String, callback: (Boolean) -> Unit) {
        // Collect, cancelCollect, pin and unpin all route to markPin or unmarkPin and differ only
        // in the tag.
        markPin(msg, conversationId, TAG_COLLECT, callback)
    }

    /**
     * 取消收藏
     */
    fun cancelCollect(msg: Message, conversationId: String, callback: (Boolean) -> Unit) {
        unmarkPin(msg, conversationId, TAG_COLLECT, callback)
    }

    /**
     * 置顶
     */
    fun pin(msg: Message, conversationId: String, callback: (Boolean) -> Unit) {
        markPin(msg, conversationId, TAG_PIN, callback)
    }

    /**
     * 取消置顶
     */
    fun unpin(msg: Message, conversationId: String, callback: (Boolean) -> Unit) {
        unmarkPin(msg, conversationId, TAG_PIN, callback)
    }

    /**
     * Pin消息
     */
    private fun markPin(msg: Message, conversationId: String, tag: Long, callback: (Boolean) -> Unit) {
        // Marking sends true with the current time as the action timestamp; unmarkPin sends false
        // with 0.
        val conversation = ConversationUtils.getConversation(conversationId)
        MessageModel.markMessage(
            conversationId,
            conversation.conversationShortId,
            conversation.conversationType,
            msg.msgId,
            true,
            ActionType.PIN,
            System.currentTimeMillis(),
            tag,
            object : ImResultCallback<MarkMessageResult> {
                // The MarkMessageResult is dropped and only success or failure reaches the caller.
                override fun onFailure(error: ImError?) {
                    callback.invoke(false)
                }

                override fun onSuccess(result: MarkMessageResult?) {
                    callback.invoke(true)
                }
            }
        )
    }

    /**
     * UnPin消息
     */
    private fun unmarkPin(msg: Message, conversationId: String, tag: Long, callback: (Boolean) -> Unit) {
        // Uses the same conversation lookup as markPin, so the conversation must resolve here as
        // well.
        val conversation = ConversationUtils.getConversation(conversationId)
        MessageModel.markMessage(
            conversationId,
            conversation.conversationShortId,
            conversation.conversationType,
            msg.msgId,
            false,
            ActionType.PIN,
            0L,
            tag,
            object : ImResultCallback<MarkMessageResult> {
                override fun onFailure(error: ImError?) {
                    callback.invoke(false)
                }

                override fun onSuccess(result: MarkMessageResult?) {
                    callback.invoke(true)
                }
            }
        )
    }

    /**
     * 撤回这条消息
     */
    fun recall(msg: Message) {
        val uId = UserCenter.getSelfUserId()
        // The recalling user's id is written into the message ext before either recall path runs.
        msg.ext["s:recall_uid"] = uId.toString()
        RequestDispatcher.getInstance()
        val recallMessage = RecallMessageHandler()
        // Messages the server already knows need a network recall built from the locally cached
        // conversation; other messages are recalled by RecallMessageTask on TaskExecutor.
        if (IMUtils.isServerMessage(msg)) {
            val c = ConversationListModel.getInstance().getConversation(msg.conversationId)
            if (c == null) {
                // When the conversation is not cached, code -1017 is reported through the
                // handler's callback; if that callback is null, the ?. call skips it and nothing
                // is reported.
                recallMessage.callback?.onFailure(ImError.fromMonitorInfo(ConversationMonitorInfo.withCode(-1017)))
            } else {
                val body = RecallMessageRequestBody.Builder().apply {
                    conversation_id = msg.conversationId
                    conversation_short_id = c.conversationShortId
                    conversation_type = c.conversationType
                    server_message_id = msg.msgId
                }.build()
                val requestBody = RequestBody.Builder().apply {
                    recall_message_body = body
                }.build()
                // The conversation's inbox type selects the inbox for the request, and the message
                // is passed along with it.
                recallMessage.send(c.inboxType, requestBody, null, msg)
            }
        } else {
            TaskExecutor.submit(
                RecallMessageTask(recallMessage, msg), RecallMessageCallback(
                    recallMessage,
                    msg
                )
            )
        }
    }

    /**
     * The text is the formatted sender prefix followed by a type summary: the message text, a
     * fixed label for image, video or audio, or the file label plus the file name. Other types get
     * the prefix alone.
     */
    fun replyMsg(msg: Message, callback: (CharSequence) -> Unit) {
        val replyToString = IMApi.getFormattedString(
            R.string.im_input_reply_msg,
            UserCenter.getUserName(msg.sender)
        )
        var content: CharSequence = ""
        when (msg.msgType) {
            ImMessageType.MESSAGE_TYPE_TEXT.value -> content = MessageParser.getText(msg)
            ImMessageType.MESSAGE_TYPE_IMAGE.value -> content =
                R.string.im_input_reply_image.getString()
            ImMessageType.MESSAGE_TYPE_VIDEO.value -> content =
                R.string.im_input_reply_video.getString()
            ImMessageType.MESSAGE_TYPE_AUDIO.value -> content =
                R.string.im_input_reply_audio.getString()
            // The file name is read from the first attachment, so file messages are expected to
            // carry at least one attachment.
            ImMessageType.MESSAGE_TYPE_FILE.value -> {
                val fileName =
                    msg.attachments[0].ext["s:file_ext_key_file_name"]
                content = "${R.string.im_input_reply_file.getString()}$fileName"
            }
        }
        val replyCommentToString = "$replyToString$content"
        callback.invoke(replyCommentToString)
    }

    fun switchAudioPlayMode(callback: (Boolean) -> Unit) {
        // Speaker mode is the inverse of the manager's playing flag: while audio is playing it is
        // set false, otherwise true.
        val isSpeakerMode = !MultiMediaDelegate.getAudioPlayManager().isPlaying
        MultiMediaDelegate.getAudioPlayManager().setSpeakerMode(isSpeakerMode)
        val playingMessage = if (AudioPlayHelper.getPlayState() == AudioPlayState.STATE_PLAYING) {
            AudioPlayHelper.playingMessage
        } else {
            null
        }
        // A message that is playing is stopped so that the new output mode applies to the next
        // playback; the caller receives the mode that was set.
        if (playingMessage != null) {
            AudioPlayHelper.stop("Switch audio play mode.")
        }
        callback.invoke(isSpeakerMode)
    }

    fun readReceipt(
        impl: MessageModel,
        message: Message?,
        success: (Pair<List<Long>, List<Long>>) -> Unit,
        failure: () -> Unit
    ) {
        // Adapts the SDK's android.util.Pair result into a Kotlin Pair of two id lists for the
        // success lambda.
        val callback = object : ImResultCallback<android.util.Pair<List<Long>, List<Long>>> {
            override fun onFailure(error: ImError?) {
                LogDelegator.e(TAG, "readReceipt onFailure: $error")
                failure.invoke()
            }

            override fun onSuccess(result: android.util.Pair<List<Long>, List<Long>>) {
                success.invoke(Pair(result.first, result.second))
            }
        }

        // All precondition failures report code -1015 through the same callback, so the failure
        // lambda runs once.
        fun fail() {
            ImLogger.error("read_receipt, getMessageReadStatusAsync failed")
            callback.onFailure(ImError.fromMonitorInfo(ConversationMonitorInfo.withCode(-1015)))
        }

        // Inside apply, conversationId, open, lastTime and addPendingReadStatusRequest belong to
        // impl, so the message must be the caller's own, not deleted, known to the server, sent or
        // normal, in the model's conversation, and the model must be open.
        impl.apply {
            if (message != null && message.isSelf && !message.isDeleted &&
                IMUtils.isServerMessage(message) &&
                !TextUtils.isEmpty(message.conversationId) &&
                message.conversationId.equals(conversationId) &&
                message.isSuccessOrNormal &&
                open
            ) {
                // This flag is always true and appears only in the log line.
                val enqueueRequest = true
                ImLogger.error("read_receipt, getMessageReadStatusAsync, msgSvrId:${message.msgId}, needRequestNet:$enqueueRequest")
                val now = System.currentTimeMillis()
                // 距上次请求不足2秒时排队等待
                if (now - lastTime < 2000) {
                    addPendingReadStatusRequest(message, callback)
                } else {
                    lastTime = now
                    ConversationListModel.getInstance().apply {
                        val messageLoadCallback =
                            MessageLoadCallback(impl, message, callback)
                        RequestDispatcher.getInstance()
                        val request: BaseRequest<List<ParticipantReadIndex>> =
                            ParticipantReadIndexHandler(messageLoadCallback)
                        val c =
                            ConversationListModel.getInstance().getConversation(message.conversationId)
                        // Conversations that are local or not cached cannot be queried, so the
                        // request is failed with code -1017 instead of being sent.
                        if (c != null && !c.isLocal) {
                            val body =
                                GetConversationParticipantsReadIndexV3RequestBody.Builder()
                                    .apply {
                                        this.conversation_short_id = c.conversationShortId
                                        this.conversation_type = c.conversationType
                                        this.conversation_id = c.conversationId
                                    }.build()
                            val requestBody =
                                RequestBody.Builder().apply { participants_read_index_body = body }
                                    .build()
                            // The conversation's inbox type picks the inbox, and the conversation
                            // itself travels with the request.
                            request.send(c.inboxType, requestBody, null, c)
                        } else {
                            request.failWithResponse(ConversationMonitorInfo.withCode(-1017))
                        }
                    }
                }
            } else {
                fail()
            }
        }
    }

    /**
     * Uses exact string equality, and the value holds both the uid and the emoji, so only the same
     * user's same emoji matches.
     */
    private fun containsValueInProperties(value: String, list: List<LocalPropertyItem>): Boolean {
        return list.any { it.value == value }
    }
}
