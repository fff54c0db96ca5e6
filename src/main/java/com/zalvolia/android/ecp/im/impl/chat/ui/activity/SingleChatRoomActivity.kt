/*
 * One-to-one chat screen: it titles the room with the other party's name, robot tag and job group.
 * initViews binds whatever is known at once. If that bind fails or the other user isn't cached, it
 * loads the user in lifecycleScope and binds again.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.activity

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.user.UserCenter

import kotlinx.coroutines.launch

internal class SingleChatRoomActivity : ChatRoomActivity() {

    override fun initViews() {
        super.initViews()
        // bindTitleInfo runs first, so a known name shows before the cache check; both the check
        // and the load use the same uid from getYourUid.
        if (bindTitleInfo().not() || !UserCenter.hasCachedUser(ConversationManager.getYourUid(conversationId))) {
            // 对方信息尚未就绪时，先加载用户信息再重新绑定Title
            lifecycleScope.launch {
                UserCenter.loadUser(ConversationManager.getYourUid(conversationId))
                // The retry's result is ignored; if the name is still empty, the title stays
                // unbound.
                bindTitleInfo()
            }
        }
    }

    private fun bindTitleInfo(): Boolean {
        val yourName = ConversationManager.getYourName(conversation)
        val yourType = ConversationManager.getYourType(conversation)
        val jobGroup = ConversationManager.getYourJobs(conversation)
        // While the name is empty, nothing is bound: no title, hint or tag. A name that isn't the
        // cached user's (the "User <n>" placeholder) is bound until initViews' load rebinds it.
        return if (yourName.isNotEmpty()) {
            binding.titleText.text = yourName
            binding.inputViewGroup.setEditHint(
                getString(
                    R.string.im_input_message_hint,
                    yourName
                )
            )
            IMApi.bindRobotTag(binding.titleTagText, yourType)
            binding.titleTipText.apply {
                // A null or empty job group hides the subtitle.
                if (!jobGroup.isNullOrEmpty()) {
                    isVisible = true
                    text = jobGroup
                } else {
                    isVisible = false
                }
            }
            true
        } else {
            false
        }
    }
}
