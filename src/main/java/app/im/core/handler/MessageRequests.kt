/*
 * Covers message operations (property changes, marks and sends) along with the local steps of
 * delete and recall. MessageOperationRequest sends a request with a caller-supplied value as its
 * first argument. Once the server accepts, it passes that value to [apply], which updates
 * MessageModel, and the result goes to the callback. SendMessageHandler instead sets the message's
 * status on either outcome and reports it to MessageModel.onSent. DeleteMessageCallback deletes
 * the message from MessageModel once its conversation step succeeds. RecallMessageTask runs the
 * recall against MessageModel.
 */
package app.im.core.handler

import app.callback.ImResultCallback
import app.im.readindex.ConversationListModel
import app.im.readindex.MessageModel
import app.im.readindex.ImError
import app.im.task.BackgroundTask
import app.platform.im.sdk.internal.request.ConversationMonitorInfo
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ModifyMsgPropertyMsg
import com.bytedance.im.core.proto.ActionType
import com.bytedance.im.core.proto.IMCMD
import com.bytedance.im.core.proto.MarkMessageRequestBody
import com.bytedance.im.core.proto.ModifyMessagePropertyRequestBody
import com.bytedance.im.core.proto.RequestBody
import com.bytedance.im.core.proto.SendMessageRequestBody
import okio.ByteString

/**
 * A message operation whose answer is its status: once the server has taken it, the message
 * model ([MessageModel]) takes what the request set; the first send argument is what
 * [apply] gets back.
 */
abstract class MessageOperationRequest<A, T>(cmd: IMCMD, callback: ImResultCallback<T>?) : BaseRequest<T>(cmd.value, callback) {

    override fun isSuccess(info: ConversationMonitorInfo): Boolean = info.isResponseOk

    @Suppress("UNCHECKED_CAST")
    override fun handleResponse(info: ConversationMonitorInfo, then: Runnable) {
        // The transport and the server status must both pass before apply runs.
        if (info.isOk && isSuccess(info)) {
            // The first send argument is cast unchecked to A. On failure, apply is skipped and the
            // model stays untouched.
            succeedWithResponse(apply(info.args[0] as A), info)
        } else {
            failWithResponse(info)
        }
        then.run()
    }

    protected abstract fun apply(arg: A): T
}

/** Adds or removes items of a message's properties (emoji replies, urges). */
class ModifyMsgPropertyHandler(callback: ImResultCallback<ModifyMsgPropertyMsg>?) :
    MessageOperationRequest<ModifyMsgPropertyMsg, ModifyMsgPropertyMsg>(IMCMD.SET_MESSAGE_PROPERTY, callback) {

    /**
     * The msg itself goes out as the send argument, so apply can hand it to MessageModel once the
     * server accepts.
     */
    fun modifyProperty(msg: ModifyMsgPropertyMsg) {
        val property = ModifyMessagePropertyRequestBody.Builder().apply {
            conversation_id = msg.conversationId
            conversation_type = msg.conversationType
            conversation_short_id = msg.conversationShortId
            server_message_id = msg.serverMessageId
            client_message_id = msg.clientMessageId
            modify_property_content.addAll(msg.propertyContents)
        }.build()
        val body = RequestBody.Builder().apply { modify_message_property_body = property }.build()
        // The msg itself goes out as the send argument, so apply can hand it to MessageModel once
        // the server accepts.
        send(msg.inboxType, body, null, msg)
    }

    override fun apply(arg: ModifyMsgPropertyMsg): ModifyMsgPropertyMsg {
        MessageModel.modifyProperty(arg)
        return arg
    }
}

/** What a mark (pin, collection) of a message came to. */
class MarkMessageResult(val message: Message?, val mark: Boolean, val actionType: ActionType, val tag: Long)

/** Marks a message, or takes its mark away. */
class MarkMessageHandler(callback: ImResultCallback<MarkMessageResult>?) :
    MessageOperationRequest<MarkMessageResult, MarkMessageResult>(IMCMD.MARK_MESSAGE, callback) {

    /**
     * The result object is passed through send, so apply can use its message and mark once the
     * server answers.
     */
    fun mark(
        inboxType: Int, conversationId: String, conversationShortId: Long, conversationType: Int, msgId: Long, time: Long,
        result: MarkMessageResult,
    ) {
        val request = MarkMessageRequestBody.Builder().apply {
            conversation_id = conversationId
            conversation_type = conversationType
            conversation_short_id = conversationShortId
            server_message_id = msgId
            action_type = result.actionType
            mark = result.mark
            tag = result.tag
            this.time = time
        }.build()
        val body = RequestBody.Builder().apply { mark_message_body = request }.build()
        send(inboxType, body, null, result)
    }

    override fun apply(arg: MarkMessageResult): MarkMessageResult {
        // With no message attached, the model is not touched, but the result still reaches the
        // callback.
        arg.message?.let { MessageModel.markMessage(it, arg) }
        return arg
    }
}

/** Sends a message; once the server has it, it is sent (status 2), else it failed (status 3). */
class SendMessageHandler(callback: ImResultCallback<Message>? = null) : BaseRequest<Message>(IMCMD.SEND_MESSAGE.value, callback) {

    /**
     * The inbox comes from the locally known conversation. A conversation not in the list is sent
     * under inbox 0.
     */
    fun sendMessage(message: Message) {
        val conversation = ConversationListModel.getInstance().getConversation(message.conversationId)
        val body = RequestBody.Builder().apply {
            send_message_body = SendMessageRequestBody(
                message.content, message.referenceInfo, message.conversationId, message.conversationType,
                message.msgType, message.uuid, ByteString.EMPTY,
            )
        }.build()
        send(conversation?.inboxType ?: 0, body, null, message)
    }

    override fun isSuccess(info: ConversationMonitorInfo): Boolean = info.isResponseOk

    override fun handleResponse(info: ConversationMonitorInfo, then: Runnable) {
        // The message sent as the first argument is read on both paths. Its status is set before
        // onSent so the model sees the final value.
        val message = info.args[0] as Message
        if (info.isOk && isSuccess(info)) {
            message.msgStatus = 2
            MessageModel.onSent(message, true)
            succeedWithResponse(message, info)
        } else {
            message.msgStatus = 3
            MessageModel.onSent(message, false)
            failWithResponse(info)
        }
        then.run()
    }
}

/** Deletes a message of the loaded conversation from this device. */
class DeleteMessageCallback(
    val dispatcher: RequestDispatcher,
    val callback: ImResultCallback<Message>?,
    val message: Message,
    val notifyListeners: Boolean,
) : ImResultCallback<Conversation> {
    /**
     * The conversation passed in is not read. The message is deleted locally first, then the
     * callback gets it.
     */
    override fun onSuccess(conversation: Conversation?) {
        MessageModel.deleteMessage(message, notifyListeners)
        callback?.onSuccess(message)
    }

    /**
     * On failure the message stays in MessageModel and only the error is passed on.
     */
    override fun onFailure(error: ImError?) {
        callback?.onFailure(error)
    }
}

/** The local step of a recall: the kept message becomes recalled; false when it is not kept. */
class RecallMessageTask(val handler: RecallMessageHandler, val message: Message) : BackgroundTask {
    /**
     * The task's result is whatever recallMessage returns.
     */
    override fun call(): Any = MessageModel.recallMessage(message)
}
