/*
 * A (ConversationSettingExt) -> ConversationSettingExt function that writes the MemberRange's
 * value into the setting's inviteAndAddMemberRange field and returns the same object. It therefore
 * changes its input in place rather than building a copy.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.model.ConversationSettingExt
import com.zalvolia.android.ecp.model.MemberRange

class SetAddAndInviteMemberPermissionFunction(
    private val memberRange: MemberRange
) : Function1<ConversationSettingExt, ConversationSettingExt> {
    override fun invoke(ext: ConversationSettingExt): ConversationSettingExt {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(ext), this, changeQuickRedirect, false, 9422)
        // When PatchProxy reports the call as supported, its result is cast to
        // ConversationSettingExt and returned, and the assignment below does not run.
        if (result.isSupported) {
            return result.result as ConversationSettingExt
        }
        ext.inviteAndAddMemberRange = memberRange.value
        return ext
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
