/*
 * Chat settings screen built on ConversationObserverActivity, which routes activity results to one
 * of two handlers depending on whether a conversation is bound. Once the conversation is bound,
 * the back button is wired and the stick-top and message-remind switches are filled from the
 * conversation's state. A request-code-2 OK result carries user ids to remove from the
 * conversation. Without a conversation, codes 1 and 2 only show a failure dialog. The static
 * requireBinding lets the switch callbacks, which hold only the activity, reach its views.
 */
package com.zalvolia.android.ecp.im.impl.settings.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.im.ui.binding.ActivityChatSettingsBinding
import app.im.settings.click.EmptyChatSettingsClickListener
import app.im.settings.click.MessageRemindSwitchListener
import app.im.settings.click.StickTopSwitchListener
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ConversationObserverActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager

/**
 * Open, so subclasses can override initSwitches.
 */
open class ChatSettingsActivity : ConversationObserverActivity<ActivityChatSettingsBinding>() {

    companion object {
        /**
         * Returns the PatchProxy result when it is supported, otherwise the activity's own
         * binding.
         */
        @JvmStatic
        fun requireBinding(activity: ChatSettingsActivity): ActivityChatSettingsBinding {
            val result = PatchProxy.proxy(
                arrayOf<Any>(
                    activity
                ),
                null,
                null,
                true,
                10842
            )
            if (result.isSupported) {
                return (result.result as ActivityChatSettingsBinding)
            }
            return activity.binding
        }
    }

    override fun onActivityResultWithoutConversation(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        val args = arrayOf<Any?>(requestCode, resultCode, data)
        if (PatchProxy.proxy(
                args,
                this,
                null,
                false,
                10847
            ).isSupported
        ) {
            return
        }
        // Member changes can't be applied without a conversation
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showInvalidDialog(R.string.im_add_member_fail)
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            showInvalidDialog(R.string.im_remove_member_fail)
        }
    }



    override fun onActivityResultWithConversation(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestCode, resultCode, data),
                this,
                null,
                false,
                10844
            ).isSupported
        ) {
            return
        }

        // Only removal is handled once a conversation exists; a code-1 result does nothing in this
        // method.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            removeMembers(data)
        }
    }

    private fun removeMembers(data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                null,
                false,
                10845
            ).isSupported
        ) {
            return
        }

        // A null intent or a missing extra both give null here, and toList turns the LongArray
        // into the List the manager takes.
        val ids = data?.getLongArrayExtra("ecp.intent.extra.USER_IDS")?.toList()
        LogDelegator.d("ChatSettingsActivity", "removeMembers: $ids")
        // Null or empty ids skip the manager call, so an extra of [] only logs "removeMembers: []"
        // and returns.
        if (!ids.isNullOrEmpty()) {
            // The completion result is only logged, and this method does not refresh any views.
            ConversationManager.removeMember(getConversation(), ids) {
                LogDelegator.d("ChatSettingsActivity", "removeMembers: $it")
            }
        }
    }

    override fun onConversationBound() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                null,
                false,
                10849
            ).isSupported
        ) {
            return
        }

        // The back handler runs its own PatchProxy check before calling finish.
        binding.titleBar.onBackClick = onBackClick@{
            if (PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    null,
                    false,
                    10839
                ).isSupported
            ) {
                return@onBackClick
            }
            finish()
        }

        // Runs only after the conversation is bound, because initSwitches reads getConversation.
        initSwitches()
    }

    open fun initSwitches() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                null,
                false,
                10846
            ).isSupported
        ) {
            return
        }

        // Each checked state is set before its listener is attached, so the initial value does not
        // reach the listener.
        binding.cbTop.isChecked = getConversation().isStickTop
        binding.cbTop.setOnCheckedChangeListener(StickTopSwitchListener(this))
        binding.cbRemind.isChecked = ConversationManager.isMsgRemindingOpened(getConversation())
        binding.cbRemind.setOnCheckedChangeListener(MessageRemindSwitchListener(this))
        binding.clSearch.setOnClickListener(EmptyChatSettingsClickListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                null,
                false,
                10841
            ).isSupported
        ) {
            return
        }

        // The binding is read only after the superclass onCreate has run.
        super.onCreate(savedInstanceState)
        IMApi.IMApiHelper.applyStatusBarPadding(binding.titleBar)
    }
}
