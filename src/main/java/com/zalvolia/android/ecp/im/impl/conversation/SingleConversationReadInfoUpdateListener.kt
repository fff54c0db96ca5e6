/*
 * Narrows read-info callbacks to a single conversation. Subclasses override onReadInfoUpdate,
 * which runs only when an update lists this conversation's id.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import app.im.readindex.ConvReadInfoListener
import com.bytedance.edu.log.api.LogDelegator

open class SingleConversationReadInfoUpdateListener(private val conversationId: String)
    : ConvReadInfoListener {

    companion object {
        private const val TAG = "SingleConversationReadInfoUpdateListener"
    }

    override fun onConReadInfoUpdate(cid: List<String>?) {
        // A null list, or one without this id, is ignored.
        if (cid != null && cid.contains(conversationId)) {
            LogDelegator.d(TAG, "onConReadInfoUpdate")
            onReadInfoUpdate()
        }
    }

    open fun onReadInfoUpdate() {}

    /**
     * Only logs; no query happens here.
     */
    override fun onQueryRadInfo() {
        LogDelegator.d(TAG, "onQueryRadInfo")
    }
}
