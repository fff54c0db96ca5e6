/*
 * Drives the settings screen for a group conversation by adding group-only views to the shared
 * chat settings screen. initSwitches fills in the header, registers the row kinds on the member
 * adapter, and then loads members and sets up the exit and dissolve entries. updateMembers reloads
 * the shared members list under a mutex and rebuilds a member row that holds at most seven slots,
 * shared between member avatars and add/remove entries. The same list object is passed to the
 * operation view binder and the contacts-pick handler, so both see each reload.
 */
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
import app.im.settings.click.DissolveGroupClickListener
import com.drakeet.multitype.ItemViewDelegate
import app.im.settings.click.EmptyGroupSettingsClickListener
import app.im.settings.click.ExitGroupClickListener
import app.im.settings.click.LeftIndentDecoration
import app.im.settings.click.OpenGroupMembersClickListener

class GroupChatSettingsActivity : ChatSettingsActivity() {
    /**
     * Serializes updateMembers coroutines, so one clear-and-refill cannot interleave with another.
     */
    private val mutex = Mutex()
    /**
     * Refilled in place and never reassigned, because other objects keep a reference to this exact
     * list.
     */
    @JvmField
    val members = ArrayList<Member>()
    private val groupMemberAdapter by lazy {
        MemberDiffCallback()
    }

    /**
     * The superclass handles the result first, and then any contacts-pick result is applied
     * against the current members.
     */
    override fun onActivityResultWithConversation(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResultWithConversation(requestCode, resultCode, data)
        ContactsPickHelper.onResult(requestCode, resultCode, data, this, getConversation(), members)
    }

    /**
     * Called by the superclass when membership changes, and reloads the list asynchronously.
     */
    override fun onMembersChanged() {
        updateMembers()
    }

    override fun initSwitches() {
        super.initSwitches()
        (binding as ActivityChatSettingsBinding).gpGroupChat.visibility = View.VISIBLE
        (binding as ActivityChatSettingsBinding).clGroupInfo.setOnClickListener(EmptyGroupSettingsClickListener.INSTANCE)
        (binding as ActivityChatSettingsBinding).clGroupMember.setOnClickListener(OpenGroupMembersClickListener(this))
        val name = ConversationManager.getConversationName(getConversation())
        val type = ConversationManager.getGroupType(getConversation())
        IMApi.loadGroupAvatar(
            (binding as ActivityChatSettingsBinding).ivGroupHead,
            ConversationManager.getConversationHead(getConversation()),
            type
        )
        (binding as ActivityChatSettingsBinding).tvGroupName.text = name
        IMApi.bindGroupTag((binding as ActivityChatSettingsBinding).tvGroupType, type)
        // Registers the row kinds on the adapter; this must happen before updateMembers diffs
        // items into it.
        initGroupMembers()
        updateMembers()
        initGroupExit(name)
        // Sets the dissolve entry now, and updateMembers sets it again after each reload.
        updateAdminActions()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initGroupMembers() {
        groupMemberAdapter.register(
            MemberOperation::class.java,
            MemberOperationViewBinder(this, getConversation(), members) as ItemViewDelegate<Any, *>
        )
        groupMemberAdapter.register(
            MemberSortKey::class.java,
            MemberViewBinder() as ItemViewDelegate<Any, *>
        )
        // Spreads the screen width left after seven item slots and two outer margins across the
        // six gaps between them. For example, on a 1080 px screen with 120 px items and 30 px
        // margins, (1080 - 840 - 60) / 6 = 30 px per gap.
        val w = (
            (ScreenUtils.getScreenWidth(this) -
                IMApi.getDimensionValue(R.dimen.im_group_members_item_size) * 7 -
                IMApi.getDimensionValue(R.dimen.im_group_members_margin) * 2) /
                6
            ).toFloat()
        (binding as ActivityChatSettingsBinding).rvGroupMember.addItemDecoration(LeftIndentDecoration(w))
        (binding as ActivityChatSettingsBinding).rvGroupMember.adapter = groupMemberAdapter
    }

    /**
     * Returns the launched Job; the work runs in the activity's lifecycle scope.
     */
    fun updateMembers() = lifecycleScope.launch {
        mutex.withLock {
            members.clear()
            members.addAll(ConversationManager.getMembers(getConversation()))
            updateMemberList(this@GroupChatSettingsActivity)
            updateAdminActions()
        }
    }

    private fun initGroupExit(name: String?) {
        // Fixed groups get no exit entry
        if (ConversationManager.isFixedGroup(getConversation())) {
            (binding as ActivityChatSettingsBinding).tvExitGroup.visibility = View.GONE
        } else {
            (binding as ActivityChatSettingsBinding).tvExitGroup.setOnClickListener(ExitGroupClickListener(this, name))
        }
    }

    /**
     * 刷新使用功能的管理员权限
     * 1. 管理群聊：群主
     */
    fun updateAdminActions() {
        // This check comes before the owner check, so a fixed group hides the dissolve entry even
        // for its owner.
        if (ConversationManager.isFixedGroup(getConversation())) {
            // Hide Dissolve Conversation if it's a fixed group
            (binding as ActivityChatSettingsBinding).gpDissolveGroup.visibility = View.GONE
            return
        }

        // 管理群聊
        if (ConversationManager.isGroupMaster(getConversation())) {
            (binding as ActivityChatSettingsBinding).gpDissolveGroup.visibility = View.VISIBLE
            (binding as ActivityChatSettingsBinding).tvDissolveGroup.setOnClickListener(DissolveGroupClickListener(this))
        } else {
            (binding as ActivityChatSettingsBinding).gpDissolveGroup.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Builds the row list and hands it to the adapter's diff, which updates the visible rows.
         */
        private fun updateMemberList(groupActivity: GroupChatSettingsActivity) {
            (groupActivity.binding as ActivityChatSettingsBinding).tvMemberCount.text = groupActivity.getString(
                R.string.im_person_count,
                groupActivity.members.size
            )

            val listData = ArrayList<Any>()
            val canInviteMember = ConversationManager.canAddAndInviteMember(groupActivity.getConversation())
            val canRemoveMember = ConversationManager.canRemoveMember(groupActivity.getConversation())
            // Counts the operation entries, 0 to 2, that take slots from the seven.
            val countNumber = (if (canInviteMember) 1 else 0) + (if (canRemoveMember) 1 else 0)
            // With both add and remove allowed, 5 members plus 2 operations fill 7 slots; with
            // neither, 7 members are shown.
            val showNumber = 7 - countNumber
            // Takes the first members in list order and only then sorts them, so sorting reorders
            // only the members that are shown. The count text above still uses the full size.
            val members = if (groupActivity.members.size > showNumber) {
                groupActivity.members.subList(0, showNumber)
            } else {
                groupActivity.members
            }
            listData.addAll(members.map { MemberSortKey(it) }.sorted())

            // Operation entries always come after the members: add first, then remove.
            if (canInviteMember) {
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
