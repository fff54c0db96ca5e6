/*
 * Binds the member rows of a member-removal list for one conversation. Each row shows an avatar
 * built from the member's name, the remark as its label, an optional role tag, optional job text
 * and a selection mark. Whether the selection mark is shown depends on the current user's group
 * role, which is looked up on every bind. A row click goes to a MemberSelectClickListener that
 * gets the item, the holder and this adapter. The two public fields are plain JVM fields that
 * other code reads and sets.
 */
package com.zalvolia.android.ecp.im.impl.settings.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.im.ui.binding.RemoveMemberItemBinding
import adapter.MemberSelectClickListener
import im.group.member.model.MemberDisplayItem
import app.list.diff.ViewBindingAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager

class RemoveMemberAdapter(val conversation: Conversation) :
    ViewBindingAdapter<MemberDisplayItem, RemoveMemberItemBinding>(RemoveMemberItemBinding::inflate) {
    /**
     * Null until another class assigns a callback that takes an Int.
     */
    @JvmField
    var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Starts empty, and the list itself does not stop the same id being added twice.
     */
    @JvmField
    val selectedUserIds = ArrayList<Long>()

    /**
     * Uses the member uid as the row id, so a member with uid 42 gets id 42, unless PatchProxy
     * reports the call as supported and supplies the id.
     */
    override fun getItemId(position: Int): Long {
        val result = PatchProxy.proxy(
            arrayOf<Any>(position),
            this,
            null,
            false,
            10828
        )
        if (result.isSupported) {
            return (result.result as Long)
        }
        return getItem(position).uid
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder must be this adapter's ViewBindingHolder; any other holder type throws
        // ClassCastException here.
        holder as ViewBindingAdapter<MemberDisplayItem, RemoveMemberItemBinding>.ViewBindingHolder
        val args = arrayOf<Any>(holder, position)
        if (PatchProxy.proxy(
                args,
                this,
                null,
                false,
                10830
            ).isSupported
        ) {
            return
        }

        val item = getItems()[position]

        // The avatar is built from item.name, while the text label shows item.remark.
        IMApi.IMApiHelper.loadDefaultAvatar(holder.binding.ivHead, item.name)
        holder.binding.tvName.text = item.remark

        val roleTv = holder.binding.tvGroupRole
        // Master is checked first, so an item flagged as both master and manager shows only the
        // master tag.
        if (item.isMaster) {
            roleTv.visibility = View.VISIBLE
            roleTv.setText(R.string.im_group_master)
        } else if (item.isManager) {
            roleTv.visibility = View.VISIBLE
            roleTv.setText(R.string.im_group_manager)
        } else {
            roleTv.visibility = View.GONE
        }

        // Any role other than 1 or 2 hides the selection mark on every row.
        val currRole = ConversationManager.getGroupRole(conversation)

        // Role 1 may select anyone but the master, role 2 only members that are neither master nor manager
        holder.binding.ivSelected.visibility =
            when (currRole) {
                1 -> if (item.isMaster) View.GONE else View.VISIBLE
                2 -> if (item.isMaster || item.isManager) View.GONE else View.VISIBLE
                else -> View.GONE
            }

        holder.binding.tvJobs.run {
            // The job line reads item.avatar, and an empty value hides the view instead of leaving
            // a blank line.
            if (item.avatar.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = item.avatar
            }
        }

        // Set even when the mark is hidden, so a recycled view never keeps the previous row's
        // selected state.
        holder.binding.ivSelected.isSelected = item.isSelected
        // A new listener is created on every bind, which replaces the one a recycled row had for
        // its old item.
        holder.binding.root.setOnClickListener(MemberSelectClickListener(item, holder, this))
    }

}
