/*
 * Only logs the result of a local-ext update under the "ConversationManager" tag. Errors are
 * logged at error level with their text and success at debug level. No caller is notified either
 * way.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import app.callback.ImResultCallback
import app.im.readindex.ImError

class LocalExtCallback : ImResultCallback<Conversation> {
    override fun onFailure(error: ImError) {
        LogDelegator.e("ConversationManager", "setLocalExt: onFailure, $error")
    }

    override fun onSuccess(result: Conversation?) {
        LogDelegator.d("ConversationManager", "setLocalExt: onSuccess")
    }
}
