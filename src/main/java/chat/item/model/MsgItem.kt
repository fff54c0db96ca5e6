package chat.item.model

import com.bytedance.im.core.model.Message

/**
 * IM Message item.
 * All Message Display Item should implement this class.
 *
 * @param [message] source message
 * @param [id] default message uuid
 * @param [uuid] default message uuid
 * @param [msgId] default message server id
 * @param [index] default message index
 * @param [type] default message type
 * @param [sender] default message sender
 * @param [time] default message create time
 */
abstract class MsgItem(
    open val message: Message,
    override val id: String = MsgIdResolver.resolveId(message),
    val uuid: String = message.uuid,
    val msgId: Long = message.msgId,
    val index: Long = message.index,
    val type: Int = message.msgType,
    val sender: Long = message.sender,
    val time: Long = message.createdAt
) : ChatItem() {
    /**
     * Builds on the base string, e.g. "ChatItem[3]: MsgItem[42]: ".
     */
    override fun toString(): String =
        "${super.toString()}MsgItem[$index]: "

    /**
     * The id is the message uuid, so itemSame treats two items built from messages with the same
     * uuid as the same item.
     */
    companion object MsgIdResolver {
        fun resolveId(message: Message): String = message.uuid
    }
}
