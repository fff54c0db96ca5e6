package com.zalvolia.android.ecp.im.impl.chat.ui.activity

import androidx.core.view.isVisible

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager

internal class GroupChatRoomActivity : ChatRoomActivity() {

    override fun initViews() {
        super.initViews()
        val groupName = ConversationManager.getGroupName(conversation)
        val groupType = ConversationManager.getGroupType(conversation)
        val orgName = ConversationManager.getGroupOrgName(conversation)
        // The group name also fills the input hint.
        binding.titleText.text = groupName
        binding.inputViewGroup.setEditHint(
            getString(
                R.string.im_input_message_hint,
                groupName
            )
        )
        IMApi.bindGroupTag(binding.titleTagText, groupType)
        binding.titleTipText.apply {
            // The tag's visibility is set in both branches, so an empty org name always hides it.
            if (orgName.isNotEmpty()) {
                isVisible = true
                text = orgName
            } else {
                isVisible = false
            }
        }
    }
}
