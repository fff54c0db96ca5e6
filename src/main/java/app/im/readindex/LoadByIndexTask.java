/*
 * Background query that loads a page of messages around a target index for a MessageModel. In
 * recent mode it first starts a LeakMsgRepairTask for the conversation unless its id is already in
 * repairingIds. It then picks a range from the conversation's stored ranges and passes it to
 * IMConversationDao.N; if no range fits, it returns only the IMConversationDao.E result for the
 * target. Outside recent mode it passes an unbounded range to N. It reports the messages as shown
 * and returns Pair(Pair(newerOver, z), messages), the shape InitLocationCallback reads.
 */
package app.im.readindex;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.internal.db.IMMsgDao$DBMsgColumn;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.Range;
import com.bytedance.im.core.proto.MsgReportType;

import app.lib.im.sdk.core.storage.database.DBCursor;
import app.lib.im.sdk.core.storage.database.impl.wcdb.DBCursorImpl;
import app.im.core.db.util.CursorUtils;
import app.im.core.handler.MessageReporter;
import app.im.core.listener.IMClient;
import app.im.core.monitor.ExceptionMonitor;
import app.im.task.BackgroundTask;
import app.im.core.util.ConfigManager;
import app.im.core.util.ImLogger;
import app.im.db.ImDbUtils;
import app.support.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadByIndexTask implements BackgroundTask {
    public final MessageModel model;
    public final long targetIndex;

    public LoadByIndexTask(MessageModel model, long targetIndex) {
        this.model = model;
        this.targetIndex = targetIndex;
    }

    @Override
    public Object call() {
        List<Message> result = new ArrayList<>();
        // z stays false unless the first loaded message's index equals the last shown index
        // computed below.
        boolean z = false;
        if (ConfigManager.getInstance().isRecentMode()) {
            ImLogger.info("MessageModel initMessageListByIndex, recent link onRun");
            LeakMsgRepairManager repairManager = LeakMsgRepairManager.getInstance();
            String cid = this.model.conversationId;
            // Start a leak repair for this conversation unless one is already running
            if (!TextUtils.isEmpty(cid) && !repairManager.repairingIds.contains(cid)) {
                if (!ConfigManager.getInstance().isRecentMode()) {
                    ImLogger.info("LeakMsgRepairManager onPreRepairMsg, cid:" + cid + ", no recent mode");
                } else {
                    new LeakMsgRepairTask(cid).start();
                }
            } else {
                // This branch also runs for an empty cid, so the "already doing" warning covers
                // that case too.
                ImLogger.warn("LeakMsgRepairManager onPreRepairMsg, cid:" + cid + ", already doing");
            }
            Range targetRange = null;
            List<Range> rangeList = ConversationRangeStore.forConversation(this.model.conversationId).copy().ranges;
            for (Range range : rangeList) {
                // Both range ends are converted through IMConversationDao.u before being compared
                // with targetIndex. The converted values form the Range used for the query, and
                // the first range that contains the target stops the loop.
                long startDb = IMConversationDao.u(this.model.conversationId, range.start);
                long endDb = IMConversationDao.u(this.model.conversationId, range.end);
                if (startDb <= this.targetIndex && this.targetIndex <= endDb) {
                    ImLogger.info("MessageModel initMessageListByIndex, fitRange include target index, range: " + range.toString());
                    targetRange = new Range(startDb, endDb);
                    break;
                } else if (range == AppUtils.getFromEnd(rangeList, 1) && targetRange == null) {
                    long max = IMConversationDao.z(this.model.conversationId);
                    if (startDb <= max && max <= endDb) {
                        ImLogger.info("MessageModel initMessageListByIndex, found max indexV2 range, range: " + range.toString());
                        targetRange = new Range(startDb, endDb);
                    }
                }
            }
            if (targetRange != null) {
                result = IMConversationDao.N(this.model.conversationId, this.targetIndex, targetRange, this.model.pageSize);
                // A fallback range need not contain the target. The IMConversationDao.E result for
                // the target is then appended when the target is below the range start, or
                // inserted at position 0 when it is above the range end.
                if (this.targetIndex < targetRange.start) {
                    result.add(IMConversationDao.E(this.model.conversationId, this.targetIndex));
                } else if (this.targetIndex > targetRange.end) {
                    result.add(0, IMConversationDao.E(this.model.conversationId, this.targetIndex));
                }
            } else {
                ImLogger.info("MessageModel initMessageListByIndex, only target");
                result.add(IMConversationDao.E(this.model.conversationId, this.targetIndex));
            }
        } else {
            ImLogger.info("MessageModel initMessageListByIndex, mix link onRun");
            // Outside recent mode the full long range is passed, so no range lookup or repair
            // start happens.
            result = IMConversationDao.N(this.model.conversationId, this.targetIndex, new Range(Long.MIN_VALUE, Long.MAX_VALUE), this.model.pageSize);
        }
        // Reporting is skipped when the model has no conversation.
        if (this.model.getConversation() != null) {
            MessageReporter.getInstance().reportMessagesShow(result, this.model.getConversation().getInboxType(), MsgReportType.MSG_SHOW);
        }
        // Both reads assume result is non-empty; an empty list would throw
        // IndexOutOfBoundsException here.
        boolean newerOver = result.get(result.size() - 1).getIndex() == IMConversationDao.t(this.model.conversationId);
        long firstIndex = result.get(0).getIndex();
        String conversationId = this.model.conversationId;
        long lastShowIndex;
        // An empty conversation id leaves lastShowIndex at 0 without touching the database.
        if (TextUtils.isEmpty(conversationId)) {
            lastShowIndex = 0L;
        } else {
            // Index of the last message that is shown in the conversation
            DBCursor cursor = null;
            lastShowIndex = 0L;
            try {
                // Both queries take one row: the newest with deleted column 0 and net status
                // column 0, ordered by order index, then create time, both descending. With
                // checkDoNotUpdateLastMsg set, rows whose ext contains the do_not_update_last_msg
                // flag set to true are also excluded.
                if (IMClient.inst().getOptions().checkDoNotUpdateLastMsg) {
                    cursor = ImDbUtils.rawQuery("select * from msg where "
                            + IMMsgDao$DBMsgColumn.COLUMN_CONVERSATION_ID.key + "=? AND "
                            + IMMsgDao$DBMsgColumn.COLUMN_DELETED.key + "=? AND "
                            + IMMsgDao$DBMsgColumn.COLUMN_NET_STATUS.key + "=? AND "
                            + IMMsgDao$DBMsgColumn.COLUMN_EXT.key + " NOT LIKE ? order by "
                            + IMMsgDao$DBMsgColumn.COLUMN_ORDER_INDEX.key + " desc, "
                            + IMMsgDao$DBMsgColumn.COLUMN_CREATE_TIME.key + " desc limit 1",
                            new String[]{conversationId, String.valueOf(0), String.valueOf(0),
                                    "%\"s:do_not_update_last_msg\":\"true\"%"});
                } else {
                    cursor = ImDbUtils.rawQuery("select * from msg where "
                            + IMMsgDao$DBMsgColumn.COLUMN_CONVERSATION_ID.key + "=? AND "
                            + IMMsgDao$DBMsgColumn.COLUMN_DELETED.key + "=? AND "
                            + IMMsgDao$DBMsgColumn.COLUMN_NET_STATUS.key + "=? order by "
                            + IMMsgDao$DBMsgColumn.COLUMN_ORDER_INDEX.key + " desc, "
                            + IMMsgDao$DBMsgColumn.COLUMN_CREATE_TIME.key + " desc limit 1",
                            new String[]{conversationId, String.valueOf(0), String.valueOf(0)});
                }
                if (cursor != null) {
                    DBCursorImpl cursorImpl = (DBCursorImpl) cursor;
                    if (cursorImpl.moveToFirst()) {
                        // The inner index column of that row is what gets compared with getIndex()
                        // of the first loaded message.
                        lastShowIndex = cursorImpl.getLong(cursorImpl.getColumnIndex(IMMsgDao$DBMsgColumn.COLUMN_INNER_INDEX.key));
                    }
                }
            } catch (Exception e) {
                ImLogger.error("imsdk", "IMMsgDao getLastShowMsgIndex", e);
                ExceptionMonitor.monitorException(e);
            } finally {
                CursorUtils.close(cursor);
            }
            ImLogger.debug("IMMsgDao getLastShowMsgIndex, cid:" + conversationId + ", index:" + lastShowIndex);
        }
        // Example: first loaded index 500 against a last shown inner index of 500 sets z true. If
        // the query found no row, any first index other than 0 leaves z false.
        if (firstIndex == lastShowIndex) {
            z = true;
        }
        return new Pair<>(new Pair(Boolean.valueOf(newerOver), Boolean.valueOf(z)), result);
    }
}
