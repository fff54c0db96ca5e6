/*
 * Polls read info for the last message of selected conversations every 5 seconds while the
 * lifecycle is resumed. launch starts one loop on the Default dispatcher that calls
 * updateNetReadInfo, which gathers qualifying last messages and sends them to MessageSyncManager
 * in batches. stop cancels the loop and clears job so that launch can start it again. Results of
 * each request are only logged.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import androidx.lifecycle.LifecycleCoroutineScope
import app.im.core.listener.IMClient
import app.callback.ImResultCallback
import app.im.core.handler.MessageSyncManager
import app.im.readindex.ConversationListModel
import app.im.readindex.ImError
import app.im.readindex.MessageReadInfo
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ConversationReadInfoUpdater(private val lifecycleScope: LifecycleCoroutineScope) {

    companion object {
        private const val TAG = "ConversationReadInfoUpdater"
        private const val FROM = "ConversationList"
    }

    /**
     * Non-null while a loop exists, so launch does not start a second one.
     */
    private var job: Job? = null

    /**
     * 这里每 5s 去拉取一次会话群成员最后一条消息的已读信息.
     */

    private fun updateNetReadInfo() {
        // A disabled option or an empty list skips only this tick; the loop checks again on the
        // next one.
        if (!IMClient.getInstance().getOptions().enableConvReadInfo) return
        val conversations = ConversationListModel.getInstance().conversationList
        if (conversations.isEmpty()) return
        updateNetReadInfoInner(conversations)
    }

    private fun updateNetReadInfoInner(conversations: List<Conversation>) {
        // 更新群成员读消息的状态信息
        val msgList = mutableListOf<Message>()
        conversations.forEach { conv ->
            if (conv.lastMessage != null && ConversationManager.showLastMsgStatus(conv)) {
                msgList.add(conv.lastMessage)
            }
        }
        val count: Int = 10
        // Batches of 10. With 23 messages, startIndex takes the values 0, 10 and 20, giving
        // sublists [0,10), [10,20) and [20,23). For an empty list the range 0..-1 is empty, so
        // nothing is sent.
        for (startIndex in 0..msgList.size - 1 step count) {
            val msgs = msgList.subList(
                startIndex,
                (startIndex + count).coerceAtMost(msgList.size)
            )
            LogDelegator.d(TAG, "updateNetReadInfoInner: ${msgs.map { it.msgId }}")
            // One request per batch, tagged with FROM; neither callback feeds results back into
            // this class.
            MessageSyncManager.getInstance()
                .sendMessages(msgs, FROM, object : ImResultCallback<List<MessageReadInfo>> {
                    override fun onFailure(error: ImError?) {
                        LogDelegator.e(TAG, "updateNetReadInfoInner: fail, $error")
                    }

                    override fun onSuccess(readInfo: List<MessageReadInfo>?) {
                        LogDelegator.d(TAG, "updateNetReadInfoInner: success, ${readInfo?.map { it.messageId }}")
                    }
                })
        }
    }

    fun launch() {
        if (job != null) return
        // launchWhenResumed suspends the body whenever the lifecycle is below resumed, so polling
        // pauses rather than stops.
        job = lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                LogDelegator.d(TAG, "launch")
                while (true) {
                    LogDelegator.d(TAG, "updateNetReadInfo")
                    updateNetReadInfo()
                    // delay is cancellable, so stop ends the loop at this point.
                    delay(5000L)
                }
            }
        }
    }

    fun stop() {
        // cancel returns Unit, so the elvis returns only when job is already null.
        job?.cancel() ?: return
        job = null
    }
}
