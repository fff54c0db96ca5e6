/*
 * Handles the result of the read-index task that MessageLoadCallback submits. That result is a
 * Pair: its first element decides whether to persist, and its second maps members to
 * MemberReadIndex. If any index is negative, the manager fetches the members again. Otherwise the
 * caller's callback receives the built result pair, or an empty pair when there are no reads. A
 * null result is reported as a failure.
 */
package app.im.readindex;

import android.util.Pair;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.task.TaskCallback;
import app.im.task.TaskExecutor;

public class MessageQueryCallback implements TaskCallback {

    public final MessageLoadCallback context;

    public MessageQueryCallback(MessageLoadCallback context) {
        this.context = context;
    }

    @Override
    public void onCallback(Object obj) {
        Pair result = (Pair) obj;
        if (result != null) {
            Map serverReads = (Map) result.second;
            if (serverReads != null && !serverReads.isEmpty()) {
                // any member index with a negative sequence makes the manager fetch again
                boolean needFetch = false;
                Iterator iterator = serverReads.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry != null && entry.getValue() != null) {
                        // Each non-null entry overwrites needFetch, but the loop breaks on the
                        // first negative value, so a single negative index is enough to trigger
                        // the fetch.
                        needFetch = ((MemberReadIndex) entry.getValue()).readIndex < 0L;
                        if (needFetch) {
                            needFetch = true;
                            break;
                        }
                    }
                }
                if (needFetch) {
                    context.manager.fetchMembers(context.message.getConversationId(), context.message, context.callback);
                } else {
                    Pair pair = MessageModel.buildResultPair(context.manager, context.message, serverReads);
                    if (context.callback != null) {
                        context.callback.onSuccess(pair);
                    }
                }
            } else if (context.callback != null) {
                context.callback.onSuccess(new Pair(Collections.emptyList(), Collections.emptyList()));
            }

            // Persisting runs whichever branch above was taken; result.first must be a non-null
            // Boolean, or unboxing throws.
            if ((Boolean) result.first) {
                TaskExecutor.submit(new ConversationQueryTask(this, serverReads), null);
            }
        } else if (context.callback != null) {
            // A null Pair is reported through a failure built from a fixed monitor code.
            context.callback.onFailure(ImError.fromMonitorInfo(ConversationMonitorInfo.withCode(-9999)));
        }
    }
}
