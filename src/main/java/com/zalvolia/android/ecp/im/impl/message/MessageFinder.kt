/*
 * Looks up IM messages by msgId through layers: a shared in-memory map, a caller-supplied list,
 * IMConversationDao.A on the IO dispatcher, and MessageModel.getMessage through a callback. Each
 * hit from the list, the DAO call or the remote callback is written to the map through
 * updateCache, so the cache-only find can return it later. findFromLocal tries the cache and list
 * and then the DAO call, while findSuspend tries the DAO call and then the remote call and skips
 * the map. Ids of zero or below give null everywhere except the cache-only find.
 */
package com.zalvolia.android.ecp.im.impl.message

import app.callback.ImResultCallback
import app.im.readindex.MessageModel
import app.im.readindex.ImError
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.internal.db.IMConversationDao
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.exception.IMSdkException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object MessageFinder {
    private const val TAG = "MessageFinder"

    /**
     * Shared by every lookup and may be written from the IO dispatcher, so it is a concurrent map;
     * entries are only added or replaced, keyed by msgId.
     */
    private val idMap = ConcurrentHashMap<Long, Message>()

    /**
     * 从数据库获取，异步
     */
    private suspend fun findFromDb(msgId: Long): Message? {
        if (msgId <= 0) {
            return null
        }

        return withContext(Dispatchers.IO) {
            IMConversationDao.A(msgId)?.also {
                updateCache(it)
            }
        }
    }

    /**
     * 从服务器获取，异步
     */
    private suspend fun findFromRemote(
        conversation: Conversation,
        msgId: Long
    ): Message? {
        if (msgId <= 0) {
            return null
        }

        // Turns the callback API into a suspend call; a failure is logged and resumes with null
        // instead of throwing, so findSuspend ends with null rather than an exception.
        val message = suspendCancellableCoroutine<Message?> {
            MessageModel.getMessage(msgId,
                conversation,
                object : ImResultCallback<Message> {
                    override fun onFailure(exception: ImError?) {
                        LogDelegator.e(TAG, "findFromRemote: fail, ${exception?.let { error -> IMSdkException(error) }}")
                        it.resume(null)
                    }

                    override fun onSuccess(t: Message) {
                        updateCache(t)
                        it.resume(t)
                    }
                })
        }

        return message
    }

    private fun updateCache(message: Message) {
        idMap[message.msgId] = message
    }

    /**
     * 仅从缓存获取
     */
    fun find(msgId: Long): Message? {
        return idMap[msgId]
    }

    fun find(messages: List<Message>, msgId: Long): Message? {
        if (msgId <= 0) {
            return null
        }

        // Example: if 42 is already cached, the list is ignored; otherwise the first list entry
        // with msgId 42 is returned and cached, or null if there is none.
        if (idMap.containsKey(msgId)) {
            return idMap[msgId]
        }

        return messages.firstOrNull { it.msgId == msgId }?.also {
            updateCache(it)
        }
    }

    suspend fun findFromLocal(
        list: List<Message>,
        msgId: Long
    ): Message? {
        return find(list, msgId) ?: findFromDb(msgId)
    }

    suspend fun findSuspend(
        conversation: Conversation,
        msgId: Long
    ): Message? {
        return findFromDb(msgId) ?: findFromRemote(conversation, msgId)
    }
}
