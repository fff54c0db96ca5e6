/*
 * Background query for messages newer than the model's current message. It returns an empty list
 * when any of these hold: no current message, no conversation, no last message, or the current
 * index already at or past the last message's index. Otherwise it passes the current index and a
 * range to IMConversationDao.M. LeakMsgRepairManager.computeRange builds that range from the
 * indexes MessageModel.extractIndexes pulls out of the given messages. A non-empty path reports
 * the result as shown when the conversation exists.
 */
package app.im.readindex;

import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MsgReportType;

import app.im.core.handler.MessageReporter;
import app.im.task.BackgroundTask;
import app.im.core.util.ImLogger;

import java.util.Collections;
import java.util.List;

public class LoadNewerToEndTask implements BackgroundTask {
    public final MessageModel model;
    public final List messages;

    public LoadNewerToEndTask(MessageModel model, List messages) {
        this.model = model;
        this.messages = messages;
    }

    @Override
    public Object call() {
        List result;
        ImLogger.info("MessageModel loadNewerMessageListToEnd onRun");
        Message currentMessage = this.model.getCurrentMessage();
        Conversation conversation = this.model.getConversation();
        // Example: current index 120 against last message index 120 gives the empty list; 100
        // against 120 runs the query.
        if (currentMessage == null || conversation == null || conversation.getLastMessage() == null || currentMessage.getIndex() >= conversation.getLastMessage().getIndex()) {
            result = Collections.emptyList();
        } else {
            MessageModel model = this.model;
            result = IMConversationDao.M(model.conversationId, currentMessage.getIndex(), LeakMsgRepairManager.getInstance().computeRange(this.model.conversationId, MessageModel.extractIndexes(model, this.messages)), 0, null, false);
            if (this.model.getConversation() != null) {
                MessageReporter.getInstance().reportMessagesShow(result, this.model.getConversation().getInboxType(), MsgReportType.MSG_SHOW);
            }
        }
        return result;
    }
}
