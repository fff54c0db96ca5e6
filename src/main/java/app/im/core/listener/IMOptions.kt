package app.im.core.listener

/**
 * The options the IM client runs with (IMClient.getOptions()).
 */
class IMOptions {
    /** Whether logged packets have their message texts, device and token fields blanked. */
    @JvmField
    var maskSensitiveLog = true

    /** Whether monitoring events are sampled at all. */
    @JvmField
    var sampleEnabled = false

    /** Whether a message's ext may keep it from becoming the conversation's last message. */
    @JvmField
    var checkDoNotUpdateLastMsg = false

    /** How the server reads a request's token (the number of the proto's AuthType). */
    @JvmField
    var authType = 1

    /** Whether the members' read state of the user's own messages is fetched and shown. */
    @JvmField
    var enableConvReadInfo = false

    /** Whether a group member counts only for messages after it joined (its min index). */
    @JvmField
    var isGroupReadLogEnabled = false

    /** Whether read index requests ask for, and apply, each member's min index. */
    @JvmField
    var supportOldIndexMin = false

    /** The inboxes the client works in; a conversation is created only while 0 is among them. */
    @JvmField
    var inboxes: List<Int> = listOf(0)
}
