/*
 * Binds a UserMsgItem to a chat row. The row frame (avatar, name and jobs, time, send status,
 * reply count) comes from a left or right layout chosen by right. The type-specific content comes
 * from the subclass's view binding, placed inside the frame's content layout. onCreateViewHolder
 * builds that pair once per holder; onBindViewHolder then sets visibility, text, background,
 * padding, click handlers and send status from the item each time a holder is bound. The name
 * line's maximum width is computed once per binder from the screen width.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import chat.item.holder.ItemAdapterBase

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import app.chat.item.MsgItemFactories
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.type.audio.AudioMsgContent
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.UserMsgContentLayout
import com.zalvolia.android.ecp.im.impl.message.MessageStatus
import com.zalvolia.android.ecp.im.impl.ui.widget.ReadCountProgress
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils

/**
 * Subclasses supply only createViewBinding for their content view. right picks the layout side and
 * also limits the audio read mark to the left side.
 */
abstract class BaseUserMsgViewBinder<C : UserMsgItem.ItemContent, VB : ViewBinding> constructor(
    val right: Boolean,
    private val createViewBinding: (LayoutInflater, ViewGroup, Boolean) -> VB
) : ItemAdapterBase<UserMsgItem<C>, BaseUserMsgViewBinder<C, VB>.ViewHolder>() {

    /**
     * Screen width less 70dp times the UI scale, in pixels. For example, a 1080 px wide screen at
     * density 3 and scale 1 gives 1080 - (210 + 0.5).toInt() = 870.
     */
    private val nameAndJobsMaxWidth: Int

    init {
        val screenWidth = ScreenUtils.getScreenWidth(IMApi.getApplication())
        val scale = getScale()
        // 70dp scaled and rounded to pixels
        val density = AppConfigDelegate.getApplication().resources.displayMetrics.density
        nameAndJobsMaxWidth = screenWidth - (density * 70 * scale + 0.5f).toInt()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): ViewHolder {
        val view = if (right) {
            inflater.inflate(R.layout.item_msg_right, group, false)
        } else {
            inflater.inflate(R.layout.item_msg_left, group, false)
        }

        val contentLayout = view.findViewById<UserMsgContentLayout>(R.id.layout_user_msg_content)
        // attachToParent is false because the binding's root is handed to the content layout
        // below, not to the RecyclerView group.
        val vb = createViewBinding(inflater, group, false)
        contentLayout.setContentView(vb.root)

        return ViewHolder(view, vb)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserMsgItem<C>) {
        // The avatar appears only on an ungrouped row or the first row of a group. INVISIBLE
        // rather than GONE keeps its space, so the later rows of a group stay aligned with the
        // first.
        if (item.showStyle == UserMsgItem.ShowStyle.NORMAL || item.showStyle == UserMsgItem.ShowStyle.GROUP_FIRST) {
            holder.avatarView.visibility = View.VISIBLE
            IMApi.loadDefaultAvatar(holder.avatarView, item.avatarUrl)
        } else {
            holder.avatarView.visibility = View.INVISIBLE
        }

        // Own messages and items with hideName never show the name. Other items show it on the
        // same rows as the avatar, capped at the precomputed maximum width.
        if (item.isSelf || item.hideName) {
            holder.nameAndJobsView.visibility = View.GONE
        } else if (item.showStyle == UserMsgItem.ShowStyle.NORMAL || item.showStyle == UserMsgItem.ShowStyle.GROUP_FIRST) {
            holder.nameAndJobsView.visibility = View.VISIBLE
            holder.nameAndJobsView.maxWidth = nameAndJobsMaxWidth
            IMApi.setTruncatedNameWithSuffix(
                holder.nameAndJobsView,
                item.senderName,
                item.senderJobs
            )
        } else {
            holder.nameAndJobsView.visibility = View.GONE
        }

        // Background and padding are set first, then contentLayout.init fills the type-specific
        // view.
        bingBgStyle(holder, item)
        holder.contentLayout.init(item)
        holder.contentLayout.onItemClick = {
            item.listener.onItemClick(item)
        }

        holder.timeView.visibility = if (item.showTime) View.VISIBLE else View.GONE
        holder.timeView.text = item.timeText

        holder.itemView.setOnClickListener {
            item.listener.onItemClick(item)
        }
        // The listener's Boolean result is not used, so the long click is always consumed.
        holder.itemView.setOnLongClickListener {
            item.listener.onItemLongClick(item)
            true
        }

        holder.avatarView.setOnLongClickListener {
            item.listener.onHeadLongClick(item)
            true
        }
        // Tapping the avatar opens the sender's user card, while a long press on it goes to
        // onHeadLongClick instead.
        holder.avatarView.setOnClickListener {
            IMApi.launchUserCard(item.sender)
        }

        bindMsgStatus(holder, item)

        if (item.replyCount > 0) {
            holder.replyCountView.visibility = View.VISIBLE
            holder.replyCountView.text =
                IMApi.getFormattedString(R.string.im_reply_count, item.replyCount)
        } else {
            holder.replyCountView.visibility = View.GONE
        }

        // Only left-side binders with audio content touch audioReadView; activated marks the audio
        // as read.
        if (!right && item.msgContent is AudioMsgContent) {
            holder.audioReadView.visibility = View.VISIBLE
            holder.audioReadView.isActivated = item.msgContent.isAudioMsgRead
        }
    }

    /**
     * Picks the bubble background from the content factory for the item's type. A recalled message
     * takes precedence over header or footer decoration, and a null resource clears the
     * background.
     */
    private fun bingBgStyle(holder: ViewHolder, item: UserMsgItem<C>) {
        val hasDecoration = item.hasHeader || item.hasFooter

        val contentFactory = MsgItemFactories.findContentFactory(item.type)
        val bgResId = when {
            item.isRecalled ->
                contentFactory.getLayoutBackgroundWhenRecalled(item.isSelf, item.showStyle)

            hasDecoration ->
                contentFactory.getLayoutBackgroundWhenHasDecoration(item.isSelf, item.showStyle)

            else ->
                contentFactory.getLayoutBackground(item.isSelf, item.showStyle)
        }

        if (bgResId == null) {
            holder.contentLayout.background = null
        } else {
            holder.contentLayout.setBackgroundResource(bgResId)
        }

        val padding = R.dimen.im_msg_item_padding_vertical_normal
        val paddingGroup = R.dimen.im_msg_item_padding_vertical_group
        // Normal padding sits at the outer edges of a run and group padding inside it. As
        // top/bottom: NORMAL is normal/normal, GROUP_FIRST is normal/group, GROUP_MIDDLE is
        // group/group and GROUP_LAST is group/normal.
        val paddingTop = when (item.showStyle) {
            UserMsgItem.ShowStyle.NORMAL, UserMsgItem.ShowStyle.GROUP_FIRST -> IMApi.getDimensionValue(padding)
            UserMsgItem.ShowStyle.GROUP_MIDDLE, UserMsgItem.ShowStyle.GROUP_LAST -> IMApi.getDimensionValue(paddingGroup)
        }
        val paddingBottom = when (item.showStyle) {
            UserMsgItem.ShowStyle.NORMAL -> IMApi.getDimensionValue(padding)
            UserMsgItem.ShowStyle.GROUP_FIRST, UserMsgItem.ShowStyle.GROUP_MIDDLE -> IMApi.getDimensionValue(paddingGroup)
            UserMsgItem.ShowStyle.GROUP_LAST -> IMApi.getDimensionValue(padding)
        }
        holder.rootLayout.setPadding(
            holder.rootLayout.paddingLeft,
            paddingTop.toInt(),
            holder.rootLayout.paddingRight,
            paddingBottom.toInt()
        )
    }

    private fun bindMsgStatus(holder: ViewHolder, item: UserMsgItem<C>) {
        // Messages from others leave the status views as they are.
        if (!item.isSelf) {
            return
        }

        // Holders are reused, so every status view is reset first. The spinner animation from
        // SENDING is stopped and the resend click from SEND_FAIL is removed before the new status
        // is applied.
        holder.statusView.visibility = View.INVISIBLE
        holder.statusView.clearAnimation()
        holder.statusView.setOnClickListener(null)
        holder.readCountProgress.visibility = View.INVISIBLE
        when (item.status) {
            // UNKNOWN leaves both status views hidden.
            MessageStatus.UNKNOWN -> {}
            MessageStatus.SENDING -> {
                holder.statusView.visibility = View.VISIBLE
                holder.statusView.setImageResource(R.drawable.ic_im_loading)
                holder.statusView.startAnimation(
                    AnimationUtils.loadAnimation(IMApi.getApplication(), R.anim.loading)
                )
            }

            MessageStatus.SEND_FAIL -> {
                holder.statusView.visibility = View.VISIBLE
                holder.statusView.setImageResource(R.drawable.ic_im_send_fail)
                holder.statusView.setOnClickListener {
                    item.listener.onResendClick(item)
                }
            }

            MessageStatus.UNREAD -> {
                holder.statusView.visibility = View.VISIBLE
                holder.statusView.setImageResource(R.drawable.ic_read_status_unread)
            }

            // A partial read shows the read-count progress in place of an icon, filled from
            // item.progress.
            MessageStatus.PARTIAL_READ -> {
                holder.readCountProgress.visibility = View.VISIBLE
                holder.readCountProgress.setProgress(item.progress)
            }

            MessageStatus.ALL_READ -> {
                holder.statusView.visibility = View.VISIBLE
                holder.statusView.setImageResource(R.drawable.ic_read_status_read)
            }
        }
    }

    /**
     * An inner class, so it carries the binder's VB type. The lookups run on the inflated frame,
     * so each id is resolved from item_msg_left or item_msg_right.
     */
    inner class ViewHolder(
        itemView: View,
        val binding: VB
    ) :
        RecyclerView.ViewHolder(itemView) {
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        val avatarView: ImageView = itemView.findViewById(R.id.iv_head)
        val nameAndJobsView: TextView = itemView.findViewById(R.id.tv_name_and_jobs)
        val contentLayout: UserMsgContentLayout = itemView.findViewById(R.id.layout_user_msg_content)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val statusView: ImageView = itemView.findViewById(R.id.iv_msg_status)
        val readCountProgress: ReadCountProgress = itemView.findViewById(R.id.progress_read_count)
        val replyCountView: TextView = itemView.findViewById(R.id.tv_reply_count)
        val audioReadView: ImageView = itemView.findViewById(R.id.iv_audio_msg_read)
    }
}
