/*
 * Background task that merges participants' reported read positions into a conversation's member
 * read-index map. It takes the conversation from the request's message, lets the manager
 * initialise its map, then looks up each reported read index in the msg table to find that
 * message's order index. Known members move forward only: by order index when one is found,
 * otherwise by raw read index. The result pairs a changed flag with the manager's map.
 */
package app.im.readindex;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.internal.db.IMMsgDao$DBMsgColumn;
import com.bytedance.im.core.proto.ParticipantReadIndex;

import app.im.db.ImDbUtils;
import im.sdk.util.IMUtils;
import app.lib.im.sdk.core.storage.database.DBCursor;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBCursorImpl;
import im.core.db.helper.IMDBHelper;
import app.im.core.util.ImLogger;
import app.im.task.BackgroundTask;

import java.util.List;

public class OrderIndexTask implements BackgroundTask {
    /**
     * Elements are cast to ParticipantReadIndex inside call(); null elements are skipped.
     */
    public final List indexes;
    public final MessageLoadCallback request;

    public OrderIndexTask(MessageLoadCallback messageLoadCallback, List list) {
        this.request = messageLoadCallback;
        this.indexes = list;
    }

    @Override
    public Object call() {
        MessageLoadCallback messageLoadCallback = this.request;
        MessageModel conversationManager = messageLoadCallback.manager;
        String conversationID = messageLoadCallback.message.getConversationId();
        List list = this.indexes;
        if (TextUtils.isEmpty(conversationID)) {
            return null;
        }
        // The flag starts from the init call's result, so the returned pair is also marked changed
        // when that call reports a change and no entry moves.
        boolean changed = conversationManager.initMemberReadIndexes(conversationID);
        // With no members or no incoming indexes the loop is skipped, but the pair is still
        // returned.
        if (conversationManager.memberReadIndexes != null && !conversationManager.memberReadIndexes.isEmpty() && list != null && !list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ParticipantReadIndex participantReadIndex = (ParticipantReadIndex) list.get(i);
                if (participantReadIndex != null) {
                    // Stays 0 when no row matches or the query throws, which sends the update down
                    // the raw-index branch.
                    long orderIndex = 0;
                    // A missing user_id becomes key 0 and a missing index becomes read index 0.
                    long userId = participantReadIndex.user_id != null ? participantReadIndex.user_id.longValue() : 0L;
                    long readIndex = participantReadIndex.index != null ? participantReadIndex.index.longValue() : 0L;
                    ImLogger.logInfo("IMMsgDao getOrderIndex, convId:" + conversationID + ", mgsIndex:" + readIndex);
                    // Look up the order index of the member's last read message
                    if (!TextUtils.isEmpty(conversationID)) {
                        DBCursor cursor = null;
                        try {
                            StringBuilder sb = new StringBuilder("select ");
                            IMMsgDao$DBMsgColumn orderColumn = IMMsgDao$DBMsgColumn.COLUMN_ORDER_INDEX;
                            sb.append(orderColumn.key);
                            sb.append(" from msg where ");
                            sb.append(IMMsgDao$DBMsgColumn.COLUMN_CONVERSATION_ID.key);
                            sb.append("=? AND ");
                            sb.append(IMMsgDao$DBMsgColumn.COLUMN_DELETED.key);
                            sb.append("=? AND ");
                            sb.append(IMMsgDao$DBMsgColumn.COLUMN_NET_STATUS.key);
                            sb.append("=? AND ");
                            sb.append(IMMsgDao$DBMsgColumn.COLUMN_INNER_INDEX.key);
                            sb.append("=? order by ");
                            sb.append(orderColumn.key);
                            sb.append(" desc, ");
                            sb.append(IMMsgDao$DBMsgColumn.COLUMN_CREATE_TIME.key);
                            sb.append(" desc limit 1");
                            // Binds deleted = 0, net status = 0 and inner index = the reported
                            // read index; the highest order index wins, with create time breaking
                            // ties.
                            cursor = ImDbUtils.rawQuery(sb.toString(), new String[]{conversationID, String.valueOf(0), String.valueOf(0), String.valueOf(readIndex)});
                            DBCursorImpl dbCursor = (DBCursorImpl) cursor;
                            if (dbCursor.moveToFirst()) {
                                orderIndex = dbCursor.getLong(dbCursor.getColumnIndex(orderColumn.key));
                            }
                        } catch (Exception e) {
                            // The failure is logged and reported but not rethrown, so other
                            // participants are still processed.
                            ImLogger.logError("imsdk", "IMMsgDao getOrderIndex", e);
                            IMUtils.reportException(e);
                        } finally {
                            // Closed in finally, so the cursor is released on success, on no match
                            // and on error.
                            IMDBHelper.closeCursor(cursor);
                        }
                    }
                    MemberReadIndex memberReadIndex = conversationManager.memberReadIndexes.get(userId);
                    // Users without an existing entry are ignored; no new entry is added.
                    if (memberReadIndex != null) {
                        // Example: stored readOrder 500 and found order 620 updates both fields;
                        // found order 450 changes nothing, and the raw-index branch is not tried.
                        if (orderIndex > 0) {
                            if (orderIndex > memberReadIndex.readOrder) {
                                memberReadIndex.setReadIndex(readIndex);
                                memberReadIndex.setReadOrder(orderIndex);
                                changed = true;
                            }
                        } else if (readIndex > memberReadIndex.readIndex) {
                            memberReadIndex.setReadIndex(readIndex);
                            memberReadIndex.setReadOrder(-1);
                            changed = true;
                        }
                    }
                }
            }
        }
        // The manager's own map is returned, possibly null or empty, beside the changed flag.
        return new Pair(Boolean.valueOf(changed), conversationManager.memberReadIndexes);
    }
}
