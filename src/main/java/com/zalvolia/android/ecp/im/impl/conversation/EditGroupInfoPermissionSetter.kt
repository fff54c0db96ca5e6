/*
 * Writes the held MemberRange value into editGroupInfoRange of the settings object and returns
 * that same changed object, not a copy.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.zalvolia.android.ecp.model.ConversationSettingExt
import com.zalvolia.android.ecp.model.MemberRange

class EditGroupInfoPermissionSetter(
    private val memberRange: MemberRange
) : (ConversationSettingExt) -> ConversationSettingExt {

    override fun invoke(ext: ConversationSettingExt): ConversationSettingExt {
        ext.editGroupInfoRange = memberRange.value
        return ext
    }
}
