/*
 * Turns a member result into a boolean callback. On failure it logs the error under the
 * "ConversationManager" tag and then reports false. On success it reports true and does not use
 * the returned member.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Member
import app.callback.ImResultCallback
import app.im.readindex.ImError

class UpdateMemberAliasCallback(
    private val callback: (Boolean) -> Unit
) : ImResultCallback<Member> {

    override fun onFailure(error: ImError) {
        LogDelegator.e("ConversationManager", "updateGroupNotice: onFailure, $error")
        callback(false)
    }

    override fun onSuccess(result: Member?) {
        callback(true)
    }
}
