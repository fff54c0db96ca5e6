/*
 * Copies the held MemberRange value into atAllRange of the settings object it is given, then
 * returns that same object.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.zalvolia.android.ecp.model.ConversationSettingExt
import com.zalvolia.android.ecp.model.MemberRange

class AtAllPermissionSetter(
    private val memberRange: MemberRange
) : (ConversationSettingExt) -> ConversationSettingExt {

    override fun invoke(ext: ConversationSettingExt): ConversationSettingExt {
        // The object passed in is changed in place, so the caller's reference reflects the update.
        ext.atAllRange = memberRange.value
        return ext
    }
}
