/*
 * Writes the held MemberRange value into enterGroupMsgRange of the given settings object, changes
 * it in place, and returns the same instance.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.zalvolia.android.ecp.model.ConversationSettingExt
import com.zalvolia.android.ecp.model.MemberRange

class NewMemberEnterGroupTipRangeSetter(
    private val memberRange: MemberRange
) : (ConversationSettingExt) -> ConversationSettingExt {

    override fun invoke(ext: ConversationSettingExt): ConversationSettingExt {
        ext.enterGroupMsgRange = memberRange.value
        return ext
    }
}
