/*
 * Conversation helpers: a validity check on membership and dissolution, and a sort time taken from
 * the last message, the draft, or the update.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.im.core.model.Conversation

fun Conversation.isValid(): Boolean = isMember && !isDissolved

fun Conversation.time(): Long = run {
  val createdAt = (lastMessage?.createdAt ?: 0L).coerceAtLeast(draftTime)
  if (createdAt <= 0L) updatedTime else createdAt
}
