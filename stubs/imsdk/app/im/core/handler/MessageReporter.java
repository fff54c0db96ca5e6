// Stand-in for the IM SDK's message report (which messages were shown, for the server's
// statistics): there is no statistics server here, so the report goes to the IM log.
package app.im.core.handler;

import app.im.core.util.ImLogger;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MsgReportType;

import java.util.List;

public class MessageReporter {
    private static final MessageReporter INSTANCE = new MessageReporter();

    public static MessageReporter getInstance() {
        return INSTANCE;
    }

    public void reportMessagesShow(List<Message> messages, int inboxType, MsgReportType type) {
        ImLogger.info("MessageReporter " + type + " inbox " + inboxType + ": " + messages.size() + " messages");
    }
}
