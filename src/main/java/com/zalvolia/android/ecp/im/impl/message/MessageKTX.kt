/*
 * Renders a message, a message list, and integer send or read status codes as readable strings for
 * debug logging; a null receiver gives a fixed placeholder instead of failing.
 */
package com.zalvolia.android.ecp.im.impl.message

import com.bytedance.im.core.model.Message

fun List<Message>?.debugInfo(): String {
    if (this == null) {
        return "empty message list"
    }

    // Output starts with a newline and a total header, then one line per message; two messages
    // give a header with total 2 and then two uuid lines.
    return StringBuilder("\n").apply {
        append(StringBuilder("====== total: ").append(this@debugInfo.size).append(" ======\n").toString())
        this@debugInfo.also {
            for (i in it.indices) {
                it[i].apply {
                    append(this.debugInfo()).append("\n")
                }
            }
        }
    }.toString()
}

fun Message?.debugInfo(): String {
    if (this == null) {
        return "empty message"
    }

    return "${uuid}: ${msgId}, ${index}, ${msgStatus.msgSendStatus()}"
}

/**
 * Codes not listed here, including 4, map to an empty string.
 */
fun Int.msgSendStatus(): String {
    return when (this) {
        0 -> {
            "PENDING"
        }
        1 -> {
            "SENDING"
        }
        2 -> {
            "SUCCESS"
        }
        3 -> {
            "FAIL"
        }
        5 -> {
            "NORMAL"
        }
        else -> ""
    }
}

fun Int.msgReadStatus(): String {
    return when (this) {
        0 -> {
            "UNREAD"
        }
        1 -> {
            "READ"
        }
        else -> ""
    }
}
