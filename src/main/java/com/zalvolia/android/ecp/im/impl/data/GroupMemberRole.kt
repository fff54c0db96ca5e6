/*
 * Lists the three roles a group member can hold.
 */
package com.zalvolia.android.ecp.im.impl.data

enum class GroupMemberRole {
    NORMAL, MASTER, MANAGER
}
