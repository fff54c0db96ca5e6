/*
 * Integer codes for a conversation member's role: normal, master, manager.
 */
package com.zalvolia.android.ecp.im.impl.conversation

object ConversationConstants {
    const val MEMBER_ROLE_MASTER = 1
    const val MEMBER_ROLE_MANAGER = 2
    const val MEMBER_ROLE_NORMAL = 0
}
