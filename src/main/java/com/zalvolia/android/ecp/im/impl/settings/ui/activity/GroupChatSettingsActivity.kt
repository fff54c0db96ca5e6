package com.zalvolia.android.ecp.im.impl.settings.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.im.core.model.Member
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import app.im.ui.binding.ActivityChatSettingsBinding
import adapter.MemberDiffCallback
import com.zalvolia.android.ecp.im.impl.settings.data.MemberOperation
import im.group.member.model.MemberSortKey
import com.zalvolia.android.ecp.im.impl.settings.util.ContactsPickHelper
import com.zalvolia.android.ecp.im.impl.settings.viewbinder.MemberOperationViewBinder
import com.zalvolia.android.ecp.im.impl.settings.viewbinder.MemberViewBinder
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GroupChatSettingsActivity : ChatSettingsActivity() {
    private val mutex = Mutex()
    /**
     * The list is filled in place, never replaced, because the same instance is handed to
     * MemberOperationViewBinder and ContactsPickHelper.
     */
    private val members = ArrayList<Member>()
    private val groupMemberAdapter by lazy {
        MemberDiffCallback()
    }

    override fun onActivityResultWithConversation(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResultWithConversation(requestCode, resultCode, data)
        ContactsPickHelper.instance.onResult(requestCode, resultCode, data, this, conversation, members)
    }

    override fun onMembersChanged() {
        updateMembers()
    }

    // Nothing to set up here for group chats
    override fun initExtraViews() {
    }

    override fun initViews() {
        super.initViews()
        (binding as ActivityChatSettingsBinding).groupChatGroup.visibility = View.VISIBLE
        (binding as ActivityChatSettingsBinding).groupInfoLayout.setOnClickListener(EmptyGroupSettingsClickListener)
        (binding as ActivityChatSettingsBinding).groupMemberLayout.setOnClickListener(OpenGroupMembersClickListener(this))
        val name = ConversationManager.getConversationName(conversation)
        val type = ConversationManager.getGroupType(conversation)
        IMApi.loadGroupAvatar(
            (binding as ActivityChatSettingsBinding).groupHeadImage,
            ConversationManager.getConversationHead(conversation),
            type
        )
        (binding as ActivityChatSettingsBinding).groupApplicationText.text = name
        IMApi.bindGroupTag((binding as ActivityChatSettingsBinding).groupManageText, type)
        // Binders are registered here, before updateMembers sends the first diff.
        initGroupMembers()
        updateMembers()
        initGroupExit(name)
        updateAdminActions()
    }

    private fun initGroupMembers() {
        groupMemberAdapter.register(
            MemberOperation::class.java,
            MemberOperationViewBinder(this, conversation, members)
        )
        groupMemberAdapter.register(
            MemberSortKey::class.java,
            MemberViewBinder()
        )
        // Gap between seven member cells across the screen: width minus seven items and both
        // margins, split over six gaps. With width 1080, item 120 and margin 48: (1080 - 840 - 96)
        // / 6 = 24.
        val w = (
            (ScreenUtils.getScreenWidth(this) -
                IMApi.getDimensionValue(R.dimen.im_group_members_item_size) * 7 -
                IMApi.getDimensionValue(R.dimen.im_group_members_margin) * 2) /
                6
            ).toFloat()
        (binding as ActivityChatSettingsBinding).groupMemberList.addItemDecoration(LeftIndentDecoration(w))
        (binding as ActivityChatSettingsBinding).groupMemberList.adapter = groupMemberAdapter
    }

    fun updateMembers() = lifecycleScope.launch {
        // The mutex keeps overlapping refreshes from interleaving clear and addAll on the shared
        // list.
        mutex.withLock {
            members.clear()
            members.addAll(ConversationManager.getMembers(conversation))
            // This reads the freshly filled list, so it must run after addAll.
            updateMemberList(this@GroupChatSettingsActivity)
            // Rerun after each member change so the dissolve entry follows the current master
            // status.
            updateAdminActions()
        }
    }

    private fun initGroupExit(name: String) {
        // Fixed groups get no exit entry
        if (ConversationManager.isFixedGroup(conversation)) {
            (binding as ActivityChatSettingsBinding).exitGroupText.visibility = View.GONE
        } else {
            (binding as ActivityChatSettingsBinding).exitGroupText.setOnClickListener(ExitGroupClickListener(this, name))
        }
    }

    /**
     * 刷新使用功能的管理员权限
     * 1. 管理群聊：群主
     */
    fun updateAdminActions() {
        if (ConversationManager.isFixedGroup(conversation)) {
            // Hide Dissolve Conversation if it's a fixed group
            (binding as ActivityChatSettingsBinding).dissolveGroup.visibility = View.GONE
            // Fixed groups never show dissolve, even to the group master.
            return
        }

        // 管理群聊
        if (ConversationManager.isGroupMaster(conversation)) {
            (binding as ActivityChatSettingsBinding).dissolveGroup.visibility = View.VISIBLE
            (binding as ActivityChatSettingsBinding).dissolveGroupText.setOnClickListener(DissolveGroupClickListener(this))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        private fun updateMemberList(groupActivity: GroupChatSettingsActivity) {
            (groupActivity.binding as ActivityChatSettingsBinding).memberCountText.text = groupActivity.getString(
                R.string.im_person_count,
                groupActivity.members.size
            )

            val listData = ArrayList<Any>()
            val canInviteMember = ConversationManager.canAddAndInviteMember(groupActivity.conversation)
            val canRemoveMember = ConversationManager.canRemoveMember(groupActivity.conversation)
            val countNumber = (if (canInviteMember) 1 else 0) + (if (canRemoveMember) 1 else 0)
            // The row holds seven cells, and the add and remove entries each take one. With both
            // allowed, five members are shown.
            val showNumber = 7 - countNumber
            // The list is cut before sorting, so the shown members are the first ones in loaded
            // order, then sorted among themselves.
            val members = if (groupActivity.members.size > showNumber) {
                groupActivity.members.subList(0, showNumber)
            } else {
                groupActivity.members
            }
            listData.addAll(members.map { MemberSortKey(it) }.sorted())

            if (canInviteMember) {
                // Operation entries always follow the members, with add before remove.
                listData.add(MemberOperation.ADD)
            }

            if (canRemoveMember) {
                listData.add(MemberOperation.REMOVE)
            }

            groupActivity.groupMemberAdapter.diff(
                listData
            )
        }
    }
}
