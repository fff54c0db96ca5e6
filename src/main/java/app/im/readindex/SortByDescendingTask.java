/*
 * Background task that sorts the given list in place with MessageModel.DESCENDING_INDEX and
 * returns null; the model argument is not kept.
 */
package app.im.readindex;

import app.im.task.BackgroundTask;
import app.im.core.util.ImLogger;

import java.util.Collections;
import java.util.List;

public class SortByDescendingTask implements BackgroundTask {
    public final List messages;

    public SortByDescendingTask(MessageModel model, List list) {
        this.messages = list;
    }

    @Override
    public Object call() {
        ImLogger.info("MessageModel sortByDescending, onRun");
        Collections.sort(this.messages, MessageModel.DESCENDING_INDEX);
        return null;
    }
}
