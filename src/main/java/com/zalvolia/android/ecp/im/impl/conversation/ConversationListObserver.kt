/*
 * A named conversation observer that also takes conversation query results and only logs their
 * count, or null. The class is open, so subclasses can override this.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import app.im.readindex.ConversationQueryListener

internal open class ConversationListObserver(
    name: String,
) : ConversationObserver(name), ConversationQueryListener {
  private val tag = "ConversationListObserver#$name"
  override fun onQueryConversation(map: Map<String, Conversation>?) {
    LogDelegator.d(tag, "onQueryConversation: ${map?.size}")
  }
}
