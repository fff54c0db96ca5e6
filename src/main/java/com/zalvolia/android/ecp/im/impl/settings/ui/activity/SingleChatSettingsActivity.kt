/*
 * Settings screen for a one-to-one chat. It runs the parent's switch setup, reveals the
 * single-chat section, attaches click listeners, and fills the other user's avatar and name from
 * UserCenter using the uid derived from conversationId.
 */
package com.zalvolia.android.ecp.im.impl.settings.ui.activity

import android.view.View
import app.im.settings.click.NoopClickListener
import app.im.settings.click.NoopClickListenerAlt
import app.im.settings.click.SingleChatSettingsClickListener
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.user.UserCenter

class SingleChatSettingsActivity : ChatSettingsActivity() {

    /**
     * Resolved once from conversationId on first read; initSwitches reads uid twice with one lookup.
     */
    private val uidLazy = lazy {
        ConversationManager.getYourUid(conversationId)
    }
    val uid: Long get() = uidLazy.value

    override fun initSwitches() {
        // The parent setup runs first, then the single-chat section is made visible on top of it.
        super.initSwitches()
        binding.gpSingleChat.visibility = View.VISIBLE
        binding.clPersonInfo.setOnClickListener(NoopClickListener.instance)
        // Only the avatar gets a listener that holds this activity; the two info rows share
        // instance listeners.
        binding.ivPersonHead.setOnClickListener(
            SingleChatSettingsClickListener(
                this
            )
        )
        binding.clGroupInfo.setOnClickListener(NoopClickListenerAlt.instance)
        val userCenter = UserCenter
        // Avatar and name both come from UserCenter keyed by the same lazily resolved uid.
        IMApi.loadDefaultAvatar(binding.ivPersonHead, userCenter.getUserAvatar(uid))
        binding.tvPersonName.text = userCenter.getUserName(uid)
    }
}
