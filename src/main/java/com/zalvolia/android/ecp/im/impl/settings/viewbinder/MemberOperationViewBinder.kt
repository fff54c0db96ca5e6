/*
 * Shows each MemberOperation item as an image row, with an add or remove icon and a matching click
 * listener. The adapter passes itself to each listener. Its activity, conversation and members
 * fields are exposed as plain Java fields, so those listeners can read them from the adapter.
 */
package com.zalvolia.android.ecp.im.impl.settings.viewbinder

import android.app.Activity
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Member
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.settings.data.MemberOperation
import app.im.settings.member.MemberContactsPickClickListener
import app.im.settings.member.RemoveMemberClickListener
import app.im.ui.binding.MemberOperationBinding
import app.im.util.BaseBindingAdapter

/**
 * Item views come from MemberOperationBinding inflation in the lambda given to BaseBindingAdapter.
 */
class MemberOperationViewBinder(
    @JvmField val activity: Activity,
    @JvmField val conversation: Conversation,
    @JvmField val members: List<Member>
) :
    BaseBindingAdapter<MemberOperation, MemberOperationBinding>({ inflater, parent, attachToParent ->
        MemberOperationBinding.inflate(inflater, parent, attachToParent)
    }) {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        item: MemberOperation
    ) {
        when (item) {
            MemberOperation.ADD -> {
                holder.binding.image.setImageResource(R.drawable.ic_add_member)
                // A new listener is built on every bind, which replaces any listener left on a
                // recycled view.
                holder.binding.image.setOnClickListener(MemberContactsPickClickListener(this))
            }
            MemberOperation.REMOVE -> {
                holder.binding.image.setImageResource(R.drawable.ic_remove_member)
                // Setting both icon and listener in each branch keeps a recycled row from keeping
                // the other operation's click handler.
                holder.binding.image.setOnClickListener(RemoveMemberClickListener(this))
            }
        }
    }
}
