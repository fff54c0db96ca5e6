/*
 * Logs read-info events and hands the conversation ID list from onConReadInfoUpdate to the
 * overridable onReadInfoUpdate hook, which does nothing by default.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import app.im.readindex.ConvReadInfoListener

open class ConversationReadInfoUpdateListener : ConvReadInfoListener {

    companion object {
        private const val TAG = "ConversationReadInfoUpdateListener"
    }

    override fun onQueryRadInfo() {
        LogDelegator.d(TAG, "onQueryRadInfo")
    }

    override fun onConReadInfoUpdate(cid: List<String>?) {
        LogDelegator.d(TAG, "onConReadInfoUpdate: $cid")
        onReadInfoUpdate(cid)
    }

    /**
     * Receives the list unchanged, which may be null.
     */
    open fun onReadInfoUpdate(conversationIds: List<String>?) {}
}
