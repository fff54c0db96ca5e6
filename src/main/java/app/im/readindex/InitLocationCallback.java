/*
 * Applies the result of a load-around-index query to a MessageModel. It sets the model's newer and
 * older flags, replaces its message list and clears the querying flag. It then counts the loaded
 * messages below and above the target index. Those counts decide whether requestHistoryMessage,
 * requestNewerMessage, loadOlderMessageList and loadNewerMessageList run. The model is notified
 * through onQueryMessage before the local loads. The first-load cost report is guarded by
 * firstLoadReported.
 */
package app.im.readindex;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.im.core.model.Message;

import app.im.task.TaskCallback;
import app.im.core.util.ImLogger;
import app.im.report.ConversationReporter;
import app.lib.im.sdk.stats.ConversationStats;

import java.util.Iterator;
import java.util.List;

public class InitLocationCallback implements TaskCallback {
    public final MessageModel model;
    public final long targetIndex;
    public final String from;

    public InitLocationCallback(MessageModel model, long targetIndex, String from) {
        this.model = model;
        this.targetIndex = targetIndex;
        this.from = from;
    }

    @Override
    public void onCallback(Object obj) {
        // Payload shape: first is a Pair of two Booleans stored as hasNewer and hasOlder, and
        // second is the message list.
        Pair pair = (Pair) obj;
        ImLogger.info("MessageModel initMessageListByIndex onCallback");
        this.model.hasNewer = (Boolean) ((Pair) pair.first).first;
        this.model.hasOlder = (Boolean) ((Pair) pair.first).second;
        MessageModel model = this.model;
        List list = (List) pair.second;
        long target = this.targetIndex;
        String from = this.from;
        ImLogger.info("MessageModel onPerformInitLocation start, result:" + list.size() + ", targetIndex:" + target
                + ", from:" + from);
        int olderCount = 0;
        // Init cost is reported only while firstLoadReported is false and a query start time was
        // recorded; the flag is set right after either way.
        if (!model.firstLoadReported && model.queryStartTime > 0L) {
            ConversationStats.reportInitCost(false, model.conversationId, null, SystemClock.uptimeMillis() - model.queryStartTime);
        }
        model.firstLoadReported = true;
        // The list is replaced rather than merged, so any messages the model held before are
        // dropped.
        model.messageList.clear();
        model.messageList.addAll(list);
        model.isLocalDbQuerying = false;
        // Count messages before and after the target index
        Iterator<Message> iterator = model.messageList.iterator();
        int newerCount = 0;
        while (iterator.hasNext()) {
            Message message = iterator.next();
            // A message whose index equals the target falls into neither count.
            if (message.getIndex() < target) {
                olderCount++;
            } else if (message.getIndex() > target) {
                newerCount++;
            }
        }
        Pair<Integer, Integer> counts = new Pair<>(olderCount, newerCount);
        // Example: pageSize 20 gives half 10. Eight older messages (below 9) with hasOlder true
        // triggers requestHistoryMessage, and nine newer messages (below 10) with hasNewer true
        // triggers requestNewerMessage. Both requests can fire in one callback.
        int half = model.pageSize / 2;
        if (counts.first.intValue() < half - 1 && model.hasOlder) {
            ImLogger.info("MessageModel onPerformInitLocation, requestHistoryMessage");
            model.requestHistoryMessage();
        }
        if (counts.second.intValue() < half && model.hasNewer) {
            ImLogger.info("MessageModel onPerformInitLocation, requestNewerMessage");
            model.requestNewerMessage();
        }
        model.onQueryMessage(list, 1, from);
        ConversationReporter.report(model.conversationId);
        // Small results (15 or fewer messages) also load locally on each side holding 10 or fewer
        // messages; both sides can fire, and these checks ignore hasOlder and hasNewer.
        if (list.size() <= 15 && counts.first.intValue() <= 10) {
            ImLogger.info("MessageModel onPerformInitLocation, loadOlderMessageList");
            model.loadOlderMessageList();
        }
        if (list.size() <= 15 && counts.second.intValue() <= 10) {
            ImLogger.info("MessageModel onPerformInitLocation, loadNewerMessageList");
            model.loadNewerMessageList();
        }
    }
}
