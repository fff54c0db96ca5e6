package app.im.readindex

/**
 * Who has read one of the user's own messages: the members that have read it, out of the members
 * counted for its conversation (the user left out).
 */
class MessageReadInfo(
    val readUids: List<Long?>,
    val memberUids: List<Long?>,
    val conversationId: String?,
    val messageId: Long,
    val sender: Long,
) {
    val readCount: Int
        get() = readUids.size

    val totalCount: Int
        get() = memberUids.size

    override fun toString(): String {
        return "MessageReadInfo(conversationId=$conversationId, messageId=$messageId, read=$readCount/$totalCount)"
    }
}
