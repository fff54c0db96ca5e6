/*
 * Group chat screen: it titles the room with the group name, puts the group tag and any
 * organization name in the title bar, and handles mentions. An "@" opens the member picker under
 * REQUEST_CODE_AT_USER, and onActivityResult turns the ids returned under that code into mentions
 * in the input bar.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.activity

import android.content.Intent
import androidx.core.view.isVisible

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity

internal class GroupChatRoomActivity : ChatRoomActivity() {

    override fun initViews() {
        super.initViews()
        val groupName = ConversationManager.getGroupName(conversation)
        val groupType = ConversationManager.getGroupType(conversation)
        val orgName = ConversationManager.getGroupOrgName(conversation)
        binding.titleText.text = groupName
        binding.inputViewGroup.setEditHint(
            getString(
                R.string.im_input_message_hint,
                groupName
            )
        )
        IMApi.bindGroupTag(binding.titleTagText, groupType)
        binding.titleTipText.apply {
            // An empty organization name hides the subtitle rather than showing a blank line.
            if (orgName.isNotEmpty()) {
                isVisible = true
                text = orgName
            } else {
                isVisible = false
            }
        }
    }

    /** An "@" typed in the input bar opens the list of the group's members to mention. */
    override fun onAtInputRequested() {
        val intent = Intent(this, AtUserListActivity::class.java)
            .putExtra("intent_key_conversation_id", conversation.conversationId)
        startActivityForResult(intent, REQUEST_CODE_AT_USER)
    }

    /** The picked ids become mentions in the input: -1 mentions everyone, a member by alias or name. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks stop here, after super has handled them.
        if (requestCode != REQUEST_CODE_AT_USER || resultCode != RESULT_OK) return
        val ids = data?.getLongArrayExtra("intent_key_at_result") ?: return
        // -1 anywhere in the result wins: [5, -1] mentions everyone and drops 5.
        if (ids.contains(-1L)) {
            binding.inputViewGroup.addAtAllUser()
            return
        }
        // Members arrive through callbacks; only those whose uid was picked are added, ids
        // matching no member are dropped, and the empty failure callback means a failed load adds
        // nothing.
        ConversationManager.getMembers(conversation, { members ->
            binding.inputViewGroup.addAtUserList(members.filter { it.uid in ids })
        }, {})
    }

    companion object {
        private const val REQUEST_CODE_AT_USER = 101
    }
}
