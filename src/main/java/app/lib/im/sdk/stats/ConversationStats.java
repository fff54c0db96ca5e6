package app.lib.im.sdk.stats;

/**
 * What the IM layer has already reported in this process.
 */
public class ConversationStats {
    /** Whether a database downgrade has been reported. */
    public static volatile boolean dbDowngradeReported;

    /** Reports how long a conversation's first messages took to load (to the IM log). */
    public static void reportInitCost(boolean fromNewest, String conversationId, String from, long cost) {
        app.im.core.util.ImLogger.info("ConversationStats init " + conversationId + (fromNewest ? " newest" : " by index") + ": " + cost + " ms");
    }

    /** Reports the messages a history pull found missing on this device and put back (to the IM log). */
    public static void reportRepair(String conversationId, int conversationType, String repairedIds, int typeFilter,
            int repairedCount, boolean unread, long cost, boolean retry) {
        app.im.core.util.ImLogger.info("ConversationStats repair " + conversationId + " (type " + conversationType
                + ", filter " + typeFilter + (unread ? ", unread" : "") + (retry ? ", retry" : "") + "): "
                + repairedCount + " " + repairedIds + " in " + cost + " ms");
    }
}
