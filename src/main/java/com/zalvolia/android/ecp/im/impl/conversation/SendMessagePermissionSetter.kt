/*
 * Writes the held MemberRange value into speakRange of the given settings object, changes it in
 * place, and returns that same instance.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.zalvolia.android.ecp.model.ConversationSettingExt
import com.zalvolia.android.ecp.model.MemberRange

class SendMessagePermissionSetter(
    private val memberRange: MemberRange
) : (ConversationSettingExt) -> ConversationSettingExt {

    override fun invoke(ext: ConversationSettingExt): ConversationSettingExt {
        ext.speakRange = memberRange.value
        return ext
    }
}
