// Stand-in for the IM SDK's report of an opened conversation (for the server's statistics): there
// is no statistics server here, so it goes to the IM log.
package app.im.report;

import app.im.core.util.ImLogger;

public class ConversationReporter {
    public static void report(String conversationId) {
        ImLogger.info("ConversationReporter opened " + conversationId);
    }
}
