/*
 * Implements MessageListener by writing a debug log line for each callback, tagged with the name
 * given at construction so that several observers can be told apart. Message and list arguments go
 * through the debugInfo extensions, which accept null, so no callback checks for null first. The
 * class and its override members are open, so subclasses can replace the callbacks they need, and
 * calling super keeps the log line.
 */
package com.zalvolia.android.ecp.im.impl.message

import app.im.readindex.MessageListener
import app.im.readindex.MessagePage
import app.im.readindex.SendResult
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.LocalPropertyItem
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ModifyMsgPropertyMsg

open class MessageObserver(name: String) : MessageListener {
    /**
     * The tag is built from the name; name "chat" logs under MessageObserver#chat.
     */
    private val tag = "MessageObserver#${name}"

    override fun onAddMessage(i: Int, message: Message?) {
        LogDelegator.d(tag, "onAddMessage: $i, ${message.debugInfo()}")
    }

    /**
     * This is not marked override, unlike the other callbacks, so it is a new open method rather
     * than part of the listener contract.
     */
    open fun onClearMessage(conversationId: String?, needNotify: Boolean) {
        LogDelegator.d(tag, "onClearMessage: $conversationId, $needNotify")
    }

    override fun onDelMessage(message: Message?) {
        LogDelegator.d(tag, "onDelMessage: ${message.debugInfo()}")
    }

    /**
     * A null list logs the placeholder text, and a non-null list adds a header and one line per
     * message.
     */
    override fun onGetMessage(list: MutableList<Message>?, i: Int, messagePage: MessagePage?) {
        LogDelegator.d(tag, "onGetMessage: ${list.debugInfo()}, $i, $messagePage")
    }

    override fun onGetModifyPropertyMsg(
        msg: Message?,
        oldPropertyItemListMap: MutableMap<String, MutableList<LocalPropertyItem>>?,
        newPropertyItemListMap: MutableMap<String, MutableList<LocalPropertyItem>>?
    ) {
        LogDelegator.d(
            tag,
            "onGetModifyPropertyMsg: ${msg.debugInfo()}, $oldPropertyItemListMap, $newPropertyItemListMap"
        )
    }

    override fun onLoadNewer(list: MutableList<Message>?, success: Boolean) {
        LogDelegator.d(tag, "onLoadNewer: ${list.debugInfo()}, $success")
    }

    override fun onLoadOlder(list: MutableList<Message>?, success: Boolean) {
        LogDelegator.d(tag, "onLoadOlder: ${list.debugInfo()}, $success")
    }

    override fun onQueryMessage(list: MutableList<Message>?, direction: Int, from: String?) {
        LogDelegator.d(tag, "onQueryMessage: ${list.debugInfo()}, $direction, $from")
    }

    override fun onRecallMessage(message: Message?) {
        LogDelegator.d(tag, "onRecallMessage: ${message.debugInfo()}")
    }

    override fun onSendMessage(i: Int, message: Message?, sendResult: SendResult?) {
        LogDelegator.d(tag, "onSendMessage: $i, ${message.debugInfo()}")
    }

    override fun onSendMessageAsyncResp(message: Message?, hasChanged: Boolean) {
        LogDelegator.d(tag, "onSendMessageAsyncResp: ${message.debugInfo()}, $hasChanged")
    }

    override fun onSendModifyPropertyMsg(statusCode: Int, modifyMsgPropertyMsg: ModifyMsgPropertyMsg?) {
        LogDelegator.d(tag, "onSendModifyPropertyMsg: $statusCode, $modifyMsgPropertyMsg")
    }

    /**
     * msgExt and msgSource are logged through their toString, while only the message list goes
     * through debugInfo.
     */
    override fun onUpdateMessage(
        messages: MutableList<Message>?, msgExt:
        MutableMap<String, MutableMap<String, String>>?, msgSource: Int
    ) {
        LogDelegator.d(tag, "onUpdateMessage: ${messages.debugInfo()}, $msgExt, $msgSource")
    }
}
