package com.zalvolia.android.ecp.im.impl.settings.ui.activity

import android.view.View
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.user.UserCenter

class SingleChatSettingsActivity : ChatSettingsActivity() {

    /**
     * Resolved once from conversationId on first read; setupViews reads uid twice with one lookup.
     */
    private val uidLazy = lazy {
        ConversationManager.getYourUid(conversationId)
    }
    val uid: Long get() = uidLazy.value

    override fun setupViews() {
        super.setupViews()
        binding.singleChatGroup.visibility = View.VISIBLE
        binding.personInfoLayout.setOnClickListener(NoopClickListener.instance)
        binding.personHeadImage.setOnClickListener(
            SingleChatSettingsClickListener(
                this
            )
        )
        binding.groupInfoGoto.setOnClickListener(NoopClickListenerAlt.instance)
        val userCenter = UserCenter
        // with(IMApi) brings loadDefaultAvatarOrDefault into scope.
        with(IMApi) {
            binding.personHeadImage.loadDefaultAvatarOrDefault(
                userCenter.getUserAvatar(
                    uid
                )
            )
        }
        // In a single chat the name field shows the other user's name.
        binding.groupNameText.text = userCenter.getUserName(uid)
    }
}
