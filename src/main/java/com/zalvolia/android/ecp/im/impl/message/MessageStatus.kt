package com.zalvolia.android.ecp.im.impl.message

/**
 * description: 消息状态，来源于消息发送状态+消息已读未读状态
 * SENDING: 发送中
 * SEND_FAIL: 发送失败
 * UNREAD: 未读
 * PARTIAL_READ: 部分已读
 * ALL_READ: 全部已读
 */
enum class MessageStatus {
    /**
     * Declaration order fixes ordinal(), so reordering changes any ordinal or compareTo result.
     */
    UNKNOWN,
    SENDING,
    SEND_FAIL,
    UNREAD,
    PARTIAL_READ,
    ALL_READ,
    ;
}
