/*
 * Requests participants' read indexes for a batch of messages and turns the response into
 * per-message read receipts. requestReadIndex filters the messages, collects the ids of
 * conversations that ConversationListModel knows, and sends one request that carries the messages
 * along. handleResponse then works in two parts. A task handed to ThreadUtils.execute merges the
 * returned indexes into the shared ConvReadInfoHelper.readInfoByConv cache, drops cached users who
 * are no longer members from the cache and the participant_read table, writes changed indexes to
 * that table and posts a ReadInfoNotifier. Separately, on the calling thread, each message is
 * matched against its conversation's indexes to list who has read it, and the list goes to the
 * callback.
 */
package app.im.core.handler

import android.text.TextUtils
import app.im.db.ImDbUtils
import app.im.core.listener.IMClient
import app.callback.ImResultCallback
import app.platform.im.sdk.internal.request.ConversationMonitorInfo
import im.sdk.util.IMUtils
import im.core.db.helper.IMDBHelper
import app.lib.im.sdk.core.storage.database.DBStatement
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBStatementImpl
import app.im.core.util.ImLogger
import app.sdk.im.core.internal.utils.ThreadUtils
import app.im.sdk.core.metrics.DbMonitor
import app.im.readindex.ConvReadInfoHelper
import app.im.readindex.ConversationListModel
import app.im.readindex.MessageReadInfo
import app.im.readindex.MemberReadIndex
import app.im.readindex.ReadInfoNotifier
import com.bytedance.im.core.internal.db.IMConversationDao
import com.bytedance.im.core.internal.db.`IMConversationMemberReadDao$DBParticipantReadColumn` as DBParticipantReadColumn
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.proto.BatchGetConversationParticipantsReadIndexRequestBody
import com.bytedance.im.core.proto.ConversationParticipantReadIndex
import com.bytedance.im.core.proto.IMCMD
import com.bytedance.im.core.proto.RequestBody
import com.squareup.wire.internal.checkElementsNotNull
import kotlin.jvm.internal.Ref

class BatchGetReadIndexHandler(callback: ImResultCallback<List<MessageReadInfo>>?) :
    BaseRequest<List<MessageReadInfo>>(
        IMCMD.BATCH_GAT_CONVERSATION_PARTICIPANTS_READINDEX.value,
        callback
    ) {
    /**
     * Runs on each response; isOk and isSuccess must both hold, otherwise failWithResponse handles
     * it. The monitor report at the end runs on both branches, but the early returns for missing
     * params or a null message list skip it.
     */
    override fun handleResponse(monitorInfo: ConversationMonitorInfo, runnable: Runnable?) {
        val isSuccess = monitorInfo.isOk() && isSuccess(monitorInfo)
        if (isSuccess) {
            val params = monitorInfo.args
            if (params == null || params.isEmpty()) {
                ImLogger.info("BatchGetReadIndexHandler, handleResponse, no params, return")
                return
            }
            // The first argument is treated as the message list; requestReadIndex passes its
            // filtered messages to send for this purpose. The cast is unchecked, so an argument of
            // another type fails only when the list is read.
            val messages = params[0] as List<Message>?
            val result: MutableList<MessageReadInfo> = java.util.ArrayList()
            val conversationParticipantReadIndexMap: MutableMap<String, ConversationParticipantReadIndex> =
                java.util.HashMap()
            // Indexes the response by conversation id for the per-message pass below; if the
            // response repeats a conversation id, the later entry wins.
            for (conversationParticipantReadIndex in monitorInfo.response.body.batch_get_conversation_participants_readindex.conversationParticipantsReadIndex) {
                conversationParticipantReadIndexMap[conversationParticipantReadIndex.conversation_id] =
                    conversationParticipantReadIndex
            }
            // The message-level result below does not depend on this task: it is computed from the
            // map built above, so the callback does not wait for the cache or table updates made
            // here.
            ThreadUtils.execute(Runnable {
                val netParticipantIndexInfoList: List<ConversationParticipantReadIndex> =
                    monitorInfo.response.body.batch_get_conversation_participants_readindex.conversationParticipantsReadIndex
                if (IMClient.getInstance().getOptions().enableConvReadInfo) {
                    ImLogger.info(
                        "imsdk",
                        " ConvReadInfoHelperimdev updateReadInfo netParticipantIndexInfoList = " + netParticipantIndexInfoList
                    )

                    //已读信息返回的db映射。key：会话id
                    val callUpdateReadIndex: MutableMap<String, HashMap<Long, MemberReadIndex>> =
                        java.util.HashMap()
                    for (conversationParticipant in netParticipantIndexInfoList) {
                        val conversationId = conversationParticipant.conversation_id
                        //某一会话userid为key的所有已读信息
                        var conversationReadInfoMap =
                            ConvReadInfoHelper.readInfoByConv[conversationId]
                        // A conversation not yet cached gets a fresh map, which is stored in the
                        // cache once the conversation's participants have been processed.
                        if (conversationReadInfoMap == null) {
                            conversationReadInfoMap = HashMap<Long, MemberReadIndex>()
                        }
                        for (participantReadIndex in conversationParticipant.participantReadIndex) {
                            //如果已经存在本地，就更新
                            var participantReadIndexInfo =
                                ConvReadInfoHelper.readInfoByConv[conversationId]
                                    ?.get(participantReadIndex.user_id)
                            if (participantReadIndexInfo == null) {
                                participantReadIndexInfo = MemberReadIndex()
                            }
                            // The minimum index is copied only when the supportOldIndexMin option
                            // is on and the server sent a value; otherwise the cached minIndex
                            // stays as it was.
                            if (IMClient.getInstance().getOptions().supportOldIndexMin) {
                                val minIndex = participantReadIndex.index_min
                                if (minIndex != null) {
                                    participantReadIndexInfo.setMinIndex(minIndex)
                                }
                            }
                            participantReadIndexInfo.uid = participantReadIndex.user_id
                            participantReadIndexInfo.conversationId = conversationId
                            val oldIndex: Long = participantReadIndexInfo.readIndex
                            val readIndex = participantReadIndex.index
                            // A null index leaves readIndex unchanged and does not queue a table
                            // write, but the entry is still stored in the cache with its uid and
                            // conversation id set. An unchanged index is likewise not queued.
                            if (readIndex != null && oldIndex != readIndex) {
                                participantReadIndexInfo.setReadIndex(readIndex)
                                // Read order is derived from the index, for example index 42 gives
                                // order 42000.
                                participantReadIndexInfo.setReadOrder(readIndex * 1000)
                                if (!callUpdateReadIndex.containsKey(conversationId)) {
                                    callUpdateReadIndex[conversationId] =
                                        HashMap<Long, MemberReadIndex>()
                                }
                                callUpdateReadIndex[conversationId]?.put(
                                    participantReadIndex.user_id,
                                    participantReadIndexInfo
                                )
                            }
                            // Keyed by uid, which was just set to the server's user_id, so a
                            // repeated user in one response overwrites the earlier entry.
                            conversationReadInfoMap[participantReadIndexInfo.uid] =
                                participantReadIndexInfo
                        }
                        ConvReadInfoHelper.readInfoByConv[conversationId] =
                            conversationReadInfoMap
                    }

                    // A live view over every cached conversation, not only those in this response,
                    // so the membership pruning below covers the whole cache.
                    val convReadInfoMapKeys: Collection<String> =
                        ConvReadInfoHelper.readInfoByConv.keys
                    if (IMClient.getInstance().getOptions().enableConvReadInfo) {
                        //待删除的数据。key：会话id，value:待删除的用户id。
                        val deleteMap: MutableMap<String, MutableList<Long>> =
                            HashMap<String, MutableList<Long>>()
                        for (convId in convReadInfoMapKeys) {
                            var readInfoById =
                                ConvReadInfoHelper.readInfoByConv[convId]
                            // A null entry is replaced by an empty map, so the conversation still
                            // gets an empty delete list below.
                            if (readInfoById == null) {
                                readInfoById = HashMap<Long, MemberReadIndex>()
                            }
                            val needDeleteMemberIdList: MutableList<Long> =
                                java.util.ArrayList<Long>()
                            for (readInfoItem in readInfoById.entries) {
                                val conversation = ConversationListModel.getInstance().getConversation(convId)
                                val memberIds: List<Long> = conversation?.memberIds ?: emptyList()
                                val userId: Long = readInfoItem.value!!.uid
                                // A user is removed only when the conversation has a known,
                                // non-empty member list that lacks them. An unknown conversation
                                // or an empty member list removes nobody.
                                if (!(memberIds.isEmpty()) && !memberIds
                                        .contains(userId)
                                ) {
                                    needDeleteMemberIdList.add(userId)
                                }
                            }
                            // Removal happens after the loop over entries, because removing from
                            // the map while iterating its entries would break the iteration.
                            for (userId in needDeleteMemberIdList) {
                                readInfoById.remove(userId)
                            }
                            // Every cached conversation gets an entry, even with an empty list, so
                            // deleteMap is usually non-empty; empty lists are skipped by the loop
                            // below.
                            deleteMap[convId] = needDeleteMemberIdList
                        }
                        if (!deleteMap.isEmpty()) {
                            ImLogger.info(
                                "imsdk",
                                " ConvReadInfoHelpercheckRemoveNotMemberData deleteMap = $deleteMap"
                            )
                            for ((convId, value) in deleteMap) {
                                if (TextUtils.isEmpty(convId) || value.isEmpty()) {
                                    continue
                                }
                                // One transaction per conversation: if one delete throws, that
                                // conversation's deletes are rolled back, the error is logged, and
                                // the loop moves on to the next conversation.
                                ImDbUtils.beginTransaction("IMConversationMemberReadDao.removeMember(String, List)")
                                try {
                                    for (userId in value) {
                                        ImDbUtils.deleteRows(
                                            "participant_read",
                                            DBParticipantReadColumn.COLUMN_CONVERSATION_ID.key + "=? AND " + DBParticipantReadColumn.COLUMN_USER_ID.key + "=?",
                                            arrayOf(
                                                convId,
                                                userId.toString()
                                            )
                                        )
                                    }
                                    ImDbUtils.endTransaction(
                                        "IMConversationMemberReadDao.removeMember(String, List)",
                                        true
                                    )
                                } catch (e: Exception) {
                                    ImLogger.error(
                                        "imsdk",
                                        "IMConversationMemberReadDao removeMember",
                                        e
                                    )
                                    ImDbUtils.endTransaction(
                                        "IMConversationMemberReadDao.removeMember(String, List)",
                                        false
                                    )
                                }
                            }
                        }
                    }
                    //更新DB已读index
                    if (IMClient.getInstance().getOptions().enableConvReadInfo && !callUpdateReadIndex.isEmpty()) {
                        ImLogger.info(
                            "imsdk",
                            " ConvReadInfoHelperimdev callUpdateReadIndex = $callUpdateReadIndex"
                        )
                        // The notifier receives the updated conversation ids through this holder
                        val convIdSetRef = Ref.ObjectRef<Set<String>>()
                        // The key set is a view over callUpdateReadIndex, so the notifier receives
                        // every queued conversation, including ones whose write failed below.
                        val convIdSet: Set<String> = callUpdateReadIndex.keys
                        convIdSetRef.element = convIdSet
                        for (convId in convIdSet) {
                            val readIndexList = callUpdateReadIndex[convId]
                            if (TextUtils.isEmpty(convId) || null == readIndexList || readIndexList.isEmpty()) {
                                continue
                            }

                            // Start time for the cost that DbMonitor reports after a successful
                            // commit.
                            val recvTs: Long = System.currentTimeMillis()
                            val memberRead: ArrayList<MemberReadIndex?> = java.util.ArrayList(
                                readIndexList.values
                            )
                            val needInsertList: MutableSet<MemberReadIndex> =
                                java.util.HashSet<MemberReadIndex>()
                            // One transaction per conversation: existing rows of the changed members are deleted, then
                            // each member is updated, and members the update did not reach are
                            // inserted.
                            ImDbUtils.beginTransaction("IMConversationMemberReadDao.insertOrUpdateMemberRead(String)")
                            // Declared outside the try so the finally block can close whichever
                            // statement is current, even when compiling or binding throws.
                            var statement: DBStatement? = null
                            try {
                                for (userId in readIndexList.keys) {
                                    ImDbUtils.deleteRows(
                                        "participant_read",
                                        DBParticipantReadColumn.COLUMN_CONVERSATION_ID.key + "=? AND " + DBParticipantReadColumn.COLUMN_USER_ID.key + "=?",
                                        arrayOf(convId, userId.toString())
                                    )
                                }

                                // The update binds, in order, read index, read order, min index,
                                // user id and conversation id, matching the placeholders in the
                                // SQL.
                                if (!memberRead.isEmpty()) {
                                    statement =
                                        ImDbUtils.compileStatement("update participant_read set " + DBParticipantReadColumn.COLUMN_READ_INDEX.key + "=?," + DBParticipantReadColumn.COLUMN_READ_ORDER.key + "=?," + DBParticipantReadColumn.COLUMN_MIN_INDEX.key + "=? where " + DBParticipantReadColumn.COLUMN_USER_ID.key + "=? and " + DBParticipantReadColumn.COLUMN_CONVERSATION_ID.key + "=?")
                                    for (memberReadIndexInfo in memberRead) {
                                        if (memberReadIndexInfo == null) {
                                            continue
                                        }
                                        val stm = statement as DBStatementImpl
                                        stm.clearBindings()
                                        stm.bindLong(1, memberReadIndexInfo.readIndex)
                                        stm.bindLong(2, memberReadIndexInfo.readOrder)
                                        stm.bindLong(3, memberReadIndexInfo.minIndex)
                                        stm.bindLong(4, memberReadIndexInfo.uid)
                                        stm.statement.bindString(5, convId)
                                        // The return value is the number of rows changed; zero
                                        // means no row exists for this user and conversation, so
                                        // the member is queued for insertion.
                                        if (stm.executeUpdateDelete() <= 0) {
                                            //need insert
                                            needInsertList.add(memberReadIndexInfo)
                                        }
                                    }
                                }
                                if (!needInsertList.isEmpty()) {
                                    // The variable is about to be reused for the insert statement,
                                    // so the update statement is closed here; finally only closes
                                    // the last one.
                                    if (statement != null) {
                                        (statement as DBStatementImpl).statement.close()
                                    }
                                    DBParticipantReadColumn.values()
                                    //批量插入
                                    statement =
                                        ImDbUtils.compileStatement("insert or ignore into participant_read values(" + IMDBHelper.buildPlaceholders(5) + ")")
                                    for (needInsertItem in needInsertList) {
                                        val stm = statement as DBStatementImpl
                                        stm.clearBindings()
                                        stm.bindLong(1, needInsertItem.uid)
                                        stm.statement.bindString(2, needInsertItem.conversationId)
                                        stm.bindLong(3, needInsertItem.minIndex)
                                        stm.bindLong(4, needInsertItem.readIndex)
                                        stm.bindLong(5, needInsertItem.readOrder)
                                        stm.executeInsert()
                                    }
                                }
                                // Committing with true keeps this conversation's deletes, updates
                                // and inserts together; the cost is reported only on this path.
                                ImDbUtils.endTransaction(
                                    "IMConversationMemberReadDao.insertOrUpdateMemberRead(String)",
                                    true
                                )
                                ImLogger.debug("IMConversationMemberReadDao insertOrUpdateMemberRead end")
                                DbMonitor.getInstance().reportCost(
                                    "insertOrUpdateMemberRead",
                                    recvTs
                                )
                            } catch (e: Exception) {
                                ImLogger.error(
                                    "imsdk",
                                    "IMConversationMemberReadDao insertOrUpdateMemberRead",
                                    e
                                )
                                // Ends the transaction without committing, so none of this
                                // conversation's changes are kept; the loop continues with the
                                // next conversation.
                                ImDbUtils.endTransaction(
                                    "IMConversationMemberReadDao.insertOrUpdateMemberRead(String)",
                                    false
                                )
                            } finally {
                                IMDBHelper.closeStatement(statement)
                            }
                        }
                        // Posted once, after every queued conversation has been written or has
                        // failed.
                        val readInfoNotifier = ReadInfoNotifier(convIdSetRef)
                        ThreadUtils.handler.post(readInfoNotifier)
                    }
                }
            })
            // With no message list there is nothing to report per message, so the callback is not
            // called; the task above still runs.
            if (messages == null) {
                return
            }
            for (message in messages) {
                val conversationParticipantReadIndex: ConversationParticipantReadIndex? =
                    conversationParticipantReadIndexMap[message.conversationId]
                // A message whose conversation is missing from the response produces no entry, so
                // the result can be shorter than the message list.
                if (conversationParticipantReadIndex != null && conversationParticipantReadIndex.participantReadIndex != null) {
                    val readUsers: ArrayList<Long> = ArrayList()
                    val memberIds: ArrayList<Long> = java.util.ArrayList()
                    val conversation =
                        ConversationListModel.getInstance().getConversation(conversationParticipantReadIndex.conversation_id)
                    // Member ids come from the cached conversation when it has them, otherwise
                    // from the database.
                    if (conversation != null && conversation.memberIds != null && !conversation.memberIds
                            .isEmpty()
                    ) {
                        memberIds.addAll(conversation.memberIds)
                    } else {
                        memberIds.addAll(
                            ImDbUtils.getMemberIds(
                                conversationParticipantReadIndex.conversation_id
                            )
                        )
                    }
                    // The current user is excluded from the member list, and from the readers
                    // below, so a message's readers and members both refer to other users.
                    memberIds.remove(IMClient.getInstance().bridge!!.getUid())
                    for (participantReadIndex in conversationParticipantReadIndex.participantReadIndex) {
                        if (!(participantReadIndex.user_id == IMClient.getInstance().bridge!!.getUid())) {
                            // A locally assigned message index only counts as read by a strictly greater read index
                            if ("1" == message.localExt["s:message_index_is_local"]) {
                                if (participantReadIndex.index > message.index) {
                                    readUsers.add(participantReadIndex.user_id)
                                }
                            } else if (participantReadIndex.index >= message.index) {
                                readUsers.add(participantReadIndex.user_id)
                            }
                        }
                    }
                    // Each message yields one entry with its readers, the members other than the
                    // current user, the conversation, the message id and the sender.
                    result.add(
                        MessageReadInfo(
                            readUsers,
                            memberIds,
                            conversationParticipantReadIndex.conversation_id,
                            message.msgId,
                            message.sender
                        )
                    )
                }
            }
            val callback = this.callback
            if (callback != null) {
                callback.onSuccess(result)
            }
        } else {
            failWithResponse(monitorInfo)
        }
        IMUtils.buildMonitorReport(monitorInfo, isSuccess).report()
    }

    /**
     * Checks every step from the response down to the participants list for null, so
     * handleResponse can read that list without further checks.
     */
    override fun isSuccess(monitorInfo: ConversationMonitorInfo?): Boolean {
        return monitorInfo != null && monitorInfo.response != null && monitorInfo.response.body != null && monitorInfo.response.body.batch_get_conversation_participants_readindex != null && monitorInfo.response.body.batch_get_conversation_participants_readindex.conversationParticipantsReadIndex != null
    }

    /**
     * Always returns true for this request type.
     */
    override fun isLocalOnly(): Boolean {
        return true
    }

    /**
     * Builds and sends one request for the conversations of the given messages; fromP is sent as
     * batch_from and also decides which messages are kept.
     */
    fun requestReadIndex(messageListP: List<Message>, fromP: String) {
        ImLogger.info(
            "BatchGetReadIndexHandler get, from + $fromP, messageListP = $messageListP"
        )
        val messageList: MutableList<Message> = ArrayList()
        val conversationList: ArrayList<String> = ArrayList()
        val conversationIndexList: ArrayList<Long> = ArrayList()
        var showType = 0
        for (messageItem in messageListP) {
            //如果来自会话列表，说明不是正在收消息的场景，需要只请求发送方为自己的消息
            if (fromP == "conv_update" || fromP == "sdk_init") {
                if (messageItem.sender != IMClient.getInstance().bridge!!.getUid()) {
                    continue
                }
            } else if (fromP == "message_model") {
            } else if (fromP == "on_get_ws_msg") {
            }
            messageList.add(messageItem)
            val conversationId = messageItem.conversationId
            val conversation = ConversationListModel.getInstance().getConversation(conversationId)
            // A message whose conversation is not cached is still kept and sent along, but its
            // conversation id is not requested. A conversation is added once per message, so ids
            // can repeat, and showType ends up as the inbox type of the last cached conversation.
            if (conversation != null) {
                showType = conversation.inboxType
                conversationList.add(conversationId)
                conversationIndexList.add(conversation.conversationShortId)
            }
        }
        // No request is sent when filtering left no messages.
        if (IMUtils.isNullOrEmpty(messageList)) {
            ImLogger.info("BatchGetReadIndexHandler get, messageList is null, return")
            return
        }
        val builder = BatchGetConversationParticipantsReadIndexRequestBody.Builder()
        // Wire's helper throws if either list holds a null element.
        checkElementsNotNull(conversationList)
        builder.conversationIds = conversationList
        checkElementsNotNull(conversationIndexList)
        builder.conversationShortIds = conversationIndexList
        builder.batch_from = fromP
        builder.isSupportOldIndexMin = IMClient.getInstance().getOptions().supportOldIndexMin
        val body: BatchGetConversationParticipantsReadIndexRequestBody = builder.build()
        val requestBuilder = RequestBody.Builder()
        requestBuilder.batch_get_conversation_participants_readindex = body
        // The kept messages go along with the request so handleResponse can match the returned
        // indexes to them.
        send(showType, requestBuilder.build(), null, messageList)
    }
}
