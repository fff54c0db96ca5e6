/*
 * Represents a timestamp entry in the chat list. Its id is the time as a decimal string, and its
 * display text comes from MessageParser, so items match whenever their times are equal.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.time

import chat.item.model.ChatItem
import com.zalvolia.android.ecp.im.impl.message.MessageParser

class TimeItem(
    val time: Long,
    override val id: String = generateId(time),
    val text: String = MessageParser.getTimeText(time)
) : ChatItem() {

    override fun contentSame(other: ChatItem): Boolean {
        return other is TimeItem && other.time == time
    }

    override fun copy(): ChatItem {
        // Keeps the existing id and text instead of deriving them again.
        return TimeItem(time, id, text)
    }

    override fun toString(): String {
        return super.toString() + "TimeItem: " + text
    }

    companion object {
        fun generateId(time: Long): String {
            return time.toString()
        }
    }
}
