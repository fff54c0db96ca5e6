/*
 * Background task that writes the server member read indexes into the local database for the
 * owning callback's conversation, returning the result of ImDbUtils.insertOrUpdateMemberRead.
 */
package app.im.readindex;

import app.im.task.BackgroundTask;
import app.im.db.ImDbUtils;

import java.util.Map;

public class ConversationQueryTask implements BackgroundTask {

    public final MessageQueryCallback owner;
    public final Map serverReads;

    public ConversationQueryTask(MessageQueryCallback owner, Map serverReads) {
        this.owner = owner;
        this.serverReads = serverReads;
    }

    @Override
    public Object call() {
        return ImDbUtils.insertOrUpdateMemberRead(owner.context.message.getConversationId(), serverReads);
    }
}
