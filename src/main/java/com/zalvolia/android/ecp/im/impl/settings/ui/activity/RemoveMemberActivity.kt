/*
 * Lets the user pick group members to remove. Once the conversation is bound, it wires the cancel
 * and confirm buttons and the list, then loads the members. Every later member change reloads the
 * list. A lazily built adapter reports the selected count through its click callback, which
 * updates the total label and enables confirm only when the count is above zero. Each reload
 * rebuilds the display items, carries selections over by uid, sorts them and diffs them into the
 * adapter.
 */
package com.zalvolia.android.ecp.im.impl.settings.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ConversationObserverActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import app.im.ui.binding.RemoveMemberBinding
import com.zalvolia.android.ecp.im.impl.settings.adapter.RemoveMemberAdapter
import im.group.member.model.MemberDisplayItem
import app.recycler.scroll.SpacingItemDecoration
import kotlinx.coroutines.launch
import app.im.settings.click.ConfirmRemoveMemberClickListener

class RemoveMemberActivity : ConversationObserverActivity<RemoveMemberBinding>() {

    override fun onConversationBound() {
        initViews()
        updateMembers()
    }

    override fun onMembersChanged() {
        updateMembers()
    }

    /**
     * The adapter is lazy so getConversation() runs only on first read, which happens in initViews
     * after the conversation is bound. The callback receives the current selected count; for
     * example, 0 disables tvOk.
     */
    private val removeMemberAdapter = lazy {
        RemoveMemberAdapter(getConversation()).apply {
            onItemClickListener = { itemCount ->
                binding.tvTotal.text =
                    getString(R.string.im_selected_count, itemCount)
                binding.tvOk.isEnabled = itemCount > 0
            }
        }
    }

    val adapter: RemoveMemberAdapter get() = removeMemberAdapter.value

    private fun initViews() {
        binding.tvCancel.setOnClickListener { finish() }

        binding.tvOk.setOnClickListener(ConfirmRemoveMemberClickListener(this))
        binding.rvGroupMember.adapter = adapter
        binding.rvGroupMember.addItemDecoration(SpacingItemDecoration(0f, 2f))

        // show the initial selected count
        adapter.onItemClickListener?.invoke(0)
    }

    private fun updateMembers() = lifecycleScope.launch {
        // Items are rebuilt from scratch on each reload, so selection is restored from the
        // adapter's selectedUserIds by uid. A member who has left simply drops out, and ticks on
        // the remaining members survive.
        val members = ConversationManager.getMembers(getConversation()).map { member ->
            MemberDisplayItem(member).also { item -> item.isSelected = this@RemoveMemberActivity.adapter.selectedUserIds.contains(member.uid) }
        }.sorted()
        // diff receives the sorted list, so the visible order follows MemberDisplayItem's natural
        // ordering.
        this@RemoveMemberActivity.adapter.diff(members)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMApi.applyStatusBarPadding(binding.clTitleBar)
    }

    companion object
}
