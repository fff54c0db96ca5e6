/*
 * Moves a conversation's stored read position forward and tells the server. call loads the
 * conversation, stops when the requested index is not ahead of the stored one, recomputes unread
 * count and self-mention state, and saves the row. Only after a successful save does it look up
 * the message at the new read index and send a mark-read body through the given SendRequest with
 * no listener, returning the conversation. Every early exit returns null and sends nothing.
 */
package app.im.core.handler;

import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.internal.db.IMMsgDao$DBMsgColumn;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MarkConversationReadRequestBody;
import com.bytedance.im.core.proto.RequestBody;

import java.util.List;

import app.lib.im.sdk.core.storage.database.DBCursor;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBCursorImpl;
import im.core.db.helper.IMDBHelper;
import app.lib.im.sdk.core.base.ConfigManager;
import app.im.core.util.ImLogger;
import im.sdk.util.IMUtils;
import app.im.task.BackgroundTask;
import app.im.db.ImDbUtils;
import app.im.sdk.core.metrics.DbMonitor;

public class MarkConversationReadTask implements BackgroundTask {
    public final SendRequest request;
    public final String conversationId;
    public final long readIndex;

    public MarkConversationReadTask(SendRequest request, String conversationId, long readIndex) {
        this.request = request;
        this.conversationId = conversationId;
        this.readIndex = readIndex;
    }
    @Override
    public Object call() {
        Conversation conversation = IMConversationDao.s(conversationId, false);
        // Requests that would not advance the position are dropped: with a stored index of 12, a
        // readIndex of 10 or 12 returns null.
        if (conversation == null || readIndex <= conversation.getReadIndex()) {
            return null;
        }
        conversation.setReadIndex(readIndex);

        // With badges present and the config flag on, the read index jumps to the last message
        // index instead of readIndex, and the v2 index to the max v2 index.
        if (conversation.getBadgeCount() > 0 && ConfigManager.getInstance().isEnabled()) {
            //badge count translate to message and save related info
            conversation.setReadBadgeCount(conversation.getBadgeCount());
            conversation.setReadIndex(conversation.getLastMessageIndex());
            conversation.setReadIndexV2(conversation.getMaxIndexV2());
        }

        // A negative count from the DAO is clamped to 0, which then takes the branch that clears
        // mentions.
        long unreadCount = IMConversationDao.j(conversation);
        unreadCount = unreadCount < 0 ? 0 : unreadCount;
        conversation.setUnreadCount(unreadCount);
        if (unreadCount <= 0) {
            //delete mentions too
            ImDbUtils.deleteMentionByConversation(conversationId);
            conversation.setUnreadSelfMentionedMessages(null);
        } else {
            // Mentions are looked up from the requested readIndex, not from any index advanced by
            // the badge branch.
            List<Message> messages = ImDbUtils.getUnreadSelfMentionedMsgs(conversationId, readIndex);
            conversation.setUnreadSelfMentionedMessages(messages);
        }
        boolean isUpdateSuccess = IMConversationDao.S(conversation);
        //update db
        if (isUpdateSuccess) {
            // Runs with the requested readIndex even when the badge branch moved the
            // conversation's index further.
            IMConversationDao.L(conversationId, readIndex);
            // 查询已读位置对应的消息
            String currentConversationId = conversation.getConversationId();
            long currentReadIndex = conversation.getReadIndex();
            Message message = null;
            // Looks for the message at the saved read index that already has a server id above 0.
            // If the query fails, it is logged and reported, and the request is still sent without
            // read_server_message_id.
            if (currentReadIndex > 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                DBCursor cursor = null;
                try {
                    cursor = ImDbUtils.rawQuery("select rowid,* from msg where "
                            + IMMsgDao$DBMsgColumn.COLUMN_INNER_INDEX.key + "=? and "
                            + IMMsgDao$DBMsgColumn.COLUMN_CONVERSATION_ID.key + " =?  and "
                            + IMMsgDao$DBMsgColumn.COLUMN_SERVER_ID.key + " >0 ",
                            new String[]{"" + currentReadIndex, currentConversationId});
                    // A cursor that is not a DBCursorImpl throws here and is handled by the catch
                    // below like any query error.
                    DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
                    if (cursorImpl.moveToNext()) {
                        Message found = IMConversationDao.c(cursor);
                        // Query cost is reported only when a matching row is found.
                        DbMonitor.getInstance().reportCost("getMsg", currentTimeMillis);
                        message = found;
                    }
                } catch (Exception e) {
                    ImLogger.error("imsdk", "IMMsgDao getMsg", e);
                    e.printStackTrace();
                    IMUtils.reportException(e);
                } finally {
                    // The cursor is closed on every path, including when the query throws.
                    IMDBHelper.closeCursor(cursor);
                }
            }
            //sync server
            MarkConversationReadRequestBody.Builder markReadBuilder =
                    new MarkConversationReadRequestBody.Builder();
            markReadBuilder.conversation_id = conversation.getConversationId();
            markReadBuilder.conversation_short_id = conversation.getConversationShortId();
            markReadBuilder.conversation_type = conversation.getConversationType();
            markReadBuilder.read_message_index = conversation.getReadIndex();
            markReadBuilder.ticket = conversation.getTicket();
            markReadBuilder.read_message_index_v2 = conversation.getReadIndexV2();
            markReadBuilder.read_badge_count = conversation.getReadBadgeCount();
            markReadBuilder.conv_unread_count = conversation.getUnreadCount();

            long firstUnreadMsgId = 0;
            if (message != null) {
                firstUnreadMsgId = message.getMsgId();
            }

            // read_server_message_id is set only for a positive msg id, and is left unset otherwise.
            if (firstUnreadMsgId > 0) {
                markReadBuilder.read_server_message_id = firstUnreadMsgId;
            }
            //发送请求
            RequestBody.Builder markReadBody = new RequestBody.Builder();
            markReadBody.mark_conversation_read_body = markReadBuilder.build();
            RequestBody body = markReadBody.build();
            // The body carries the saved values, so after the badge branch the server sees the
            // last message index rather than readIndex.
            request.send(conversation.getInboxType(), body, null);
            return conversation;
        }
        return null;
    }
}
