package app.lib.im.sdk.stats;

/**
 * What the IM layer has already reported in this process.
 */
public class ConversationStats {
    /** Whether a database downgrade has been reported. */
    public static volatile boolean dbDowngradeReported;
}
