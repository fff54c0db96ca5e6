/*
 * Binds conversation rows in a RecyclerView and lets each row be swiped left to reveal top, mute
 * and delete buttons. onBindViewHolder fills the shared fields through bindBase, then the single-
 * or group-chat details, then bindSwipe, which sizes the maximum left swipe from the button widths
 * that bindBase measured. currentPinnedItem tracks the row left swiped open: the swipe result
 * actions set or clear the item's swipeLeftPinned flag, and swipeToOrigin closes the row again.
 * ViewHolder moves the three buttons in step with the slide amount. Single-chat user info is
 * requested per row and written back through bindSingleChatInfo in the companion object.
 */
package com.zalvolia.android.ecp.im.impl.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.adapter.BaseRecyclerViewAdapter
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.conversation.isValid
import com.zalvolia.android.ecp.im.impl.conversation.model.ConversationItem
import app.im.ui.binding.ConversationItemBinding
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.im.impl.message.MessageStatus
import app.im.value.impl.LifecycleHolders
import app.im.value.impl.ConsumerRequest
import app.im.value.impl.ConversationUserUpdate
import app.im.value.impl.ValueExtractor
import app.im.conversation.holder.ViewHolderAdapterPair
import app.im.value.impl.TargetFactory
import app.im.value.impl.UserMapConsumer
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.model.UserType
import app.platform.im.sdk.client.ConversationType
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToOrigin
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import kotlin.math.abs

/**
 * fragment supplies the context for the invalid-conversation dialog and the lifecycle that text
 * binding and user loading are tied to.
 */
class ConversationAdapter(
    private val fragment: Fragment
) : BaseRecyclerViewAdapter<ConversationItem, ConversationAdapter.ViewHolder>(),
    SwipeableItemAdapter<ConversationAdapter.ViewHolder> {

    /**
     * When false, onGetSwipeReactionType returns 0 for every row, whatever each item's own
     * enableSwipe flag says.
     */
    var enableSwipe = true
    /**
     * The row left swiped open; SwipeLeftResultAction sets it and swipeToOrigin clears it, and it
     * is null when no row is open.
     */
    var currentPinnedItem: ConversationItem? = null

    /**
     * Returned by onSwipeItem for swipe types 1 and 4; after the row moves back, it clears the
     * pinned state of the captured item.
     */
    inner class SwipeToOriginResultAction(
        val adapter: ConversationAdapter,
        val position: Int
    ) : SwipeResultActionMoveToOrigin() {

        /**
         * Read when the action is created, not when it runs.
         */
        val item = adapter.getItem(position)

        override fun onPerformAction() {
            super.onPerformAction()
            // swipeToOrigin returns at once for an unpinned item, so a row that was never opened
            // is not updated.
            swipeToOrigin(this.item, this.position)
        }
    }

    /**
     * Returned for swipe type 2; the row stays at its swiped position and its item becomes the
     * pinned one.
     */
    inner class SwipeLeftResultAction(
        val adapter: ConversationAdapter,
        val position: Int
    ) : SwipeResultActionMoveToSwipedDirection() {

        val item = adapter.getItem(position)

        override fun onPerformAction() {
            super.onPerformAction()

            // Skipped when already pinned, so a second swipe on an open row does not update it
            // again.
            if (!item.swipeLeftPinned) {
                // The flag is set on the item itself before update, so the next bindSwipe slides
                // the row to its maximum left amount.
                this@ConversationAdapter.update(position, item.apply { item.swipeLeftPinned = true })
                this@ConversationAdapter.currentPinnedItem = item
            }
        }
    }

    /**
     * Fills what single and group chats share: preview text, badges, send status, emoji reply, the
     * action buttons with their click handlers, and the cached button widths that bindSwipe reads.
     */
    private fun bindBase(holder: ViewHolder, item: ConversationItem, position: Int) {
        val isTop = item.isTop
        val isMute = item.isMute
        val hasAtMe = item.hasAtMe

        // The draft icon shows only for a draft without an @-mention.
        holder.binding.ivDraft.isVisible = item.hasDraft && !hasAtMe
        if (item.hasDraft) {
            holder.binding.tvDelete.text = item.draft
        } else if (item.lastMsg != null) {
            // The extractor ignores the user map and rebuilds the text from the conversation each
            // time; the user ids mentioned in the last message are passed along with it.
            IMApi.bindTextWithLifecycle(
                IMApi.pairViewWithOwner(holder.binding.tvDelete, fragment),
                item.userIdsInLastMsg ?: emptyList(),
                object : ValueExtractor<CharSequence> {
                    override fun extract(map: Map<Long, UserInfo>): CharSequence =
                        MessageParser.getLastMsgTextInConversationItem(item.conversation)
                }
            )
        } else {
            // Holders are recycled, so without this a previous row's preview text would stay.
            holder.binding.tvDelete.text = ""
        }

        holder.binding.tvTag.text = item.time
        holder.binding.viewStickTop.isVisible = isTop
        holder.binding.viewMute.isVisible = isMute
        holder.binding.tvAtMe.isVisible = hasAtMe
        // Hidden only when there are no unread messages and no @-mention; e.g. unreadCount 0 with
        // hasAtMe true still shows the "@" badge.
        holder.binding.tvTop.isGone = item.unreadCount <= 0 && !hasAtMe
        // The "@" badge gets no horizontal padding; counts use the dimension resource.
        val horizontalPadding =
            if (hasAtMe) 0 else IMApi.getDimensionValue(R.dimen.im_conversation_unread_count_padding_horizontal).toInt()
        holder.binding.tvTop.setPadding(
            horizontalPadding, 0, horizontalPadding, 0
        )
        // Counts are capped, so 1500 unread shows as "999".
        holder.binding.tvTop.text = if (hasAtMe) "@" else item.unreadCount.coerceAtMost(999).toString()
        // Muted conversations use the muted background, except for the "@" badge, which keeps the
        // normal one.
        holder.binding.tvTop.setBackgroundResource(if (isMute && !hasAtMe) R.drawable.bg_unread_count_in_mute else R.drawable.bg_unread_count)
        holder.binding.ivMsgStatus.isVisible = item.showLastMsgStatus && !item.hasEmojiReply
        with(holder.binding.ivMsgStatus) {
            // Stops any loading animation from a previous bind; only SENDING starts it again, and
            // other statuses leave the image as it was.
            clearAnimation()
            when (item.lastMsgStatus) {
                MessageStatus.SENDING -> {
                    setImageResource(R.drawable.ic_im_loading)
                    startAnimation(AnimationUtils.loadAnimation(IMApi.getApplication(), R.anim.loading))
                }
                MessageStatus.SEND_FAIL -> setImageResource(R.drawable.ic_im_send_fail)
                MessageStatus.UNREAD -> setImageResource(R.drawable.ic_read_status_unread)
                MessageStatus.ALL_READ -> setImageResource(R.drawable.ic_read_status_read)
                else -> {
                }
            }
        }
        holder.binding.groupEmojiReply.isVisible = item.hasEmojiReply
        if (item.hasEmojiReply) {
            holder.binding.emojiReplyView.init(item.emojiReply)
        }
        holder.binding.clContainer.setOnClickListener {
            ChatRoomActivity.launcher.startChatRoomDefault(conversationId = item.conversationId)
        }

        // These two buttons show the opposite of the current state: a topped row offers
        // cancel-top, a muted row offers allow-remind.
        holder.binding.tvTime.setText(if (isTop) R.string.im_cancel_top else R.string.im_top)
        holder.binding.tvLastMsgOrDraft.setText(if (isMute) R.string.im_allow_remind else R.string.im_mute)

        IMApi.setLeftDrawable(holder.binding.tvTime, if (isTop) R.drawable.ic_cancel_top else R.drawable.ic_top)
        IMApi.setLeftDrawable(holder.binding.tvLastMsgOrDraft, if (isMute) R.drawable.ic_cancel_mute else R.drawable.ic_mute)

        // The position is the one captured at bind time; an invalid conversation gets the dialog
        // instead of the toggle.
        holder.binding.tvTime.setOnClickListener {
            if (item.conversation.isValid()) {
                ConversationManager.stickTopOrCancel(item.conversationId)
                swipeToOrigin(item, position)
            } else {
                conversationInvalid(item.conversationId)
            }
        }

        holder.binding.tvLastMsgOrDraft.setOnClickListener {
            if (item.conversation.isValid()) {
                ConversationManager.muteOrCancel(item.conversationId)
                swipeToOrigin(item, position)
            } else {
                conversationInvalid(item.conversationId)
            }
        }

        // The first tap only reveals clConfirmDelete; deleting needs a tap on that view.
        holder.binding.tvUnreadCount.setOnClickListener {
            holder.binding.clConfirmDelete.visibility = View.VISIBLE
        }

        // Deletes without a validity check, then closes the row.
        holder.binding.clConfirmDelete.setOnClickListener {
            ConversationManager.deleteConversation(item.conversationId)
            swipeToOrigin(item, position)
        }

        // widths of the action buttons are cached per state (index 0: off, index 1: on)
        if (!isTop && holder.tvTopWidthCache[0] == 0) {
            // Measured once per holder and state; e.g. an untopped bind fills index 0, a later
            // topped bind fills index 1, and both are reused after that.
            holder.tvTopWidthCache[0] = IMApi.measureViewWidth(holder.binding.tvTime)
        }
        if (isTop && holder.tvTopWidthCache[1] == 0) {
            holder.tvTopWidthCache[1] = IMApi.measureViewWidth(holder.binding.tvTime)
        }
        if (!isMute && holder.tvMuteWidthCache[0] == 0) {
            holder.tvMuteWidthCache[0] = IMApi.measureViewWidth(holder.binding.tvLastMsgOrDraft)
        }
        if (isMute && holder.tvMuteWidthCache[1] == 0) {
            holder.tvMuteWidthCache[1] = IMApi.measureViewWidth(holder.binding.tvLastMsgOrDraft)
        }
        // The delete button has a single state, so one measurement per holder is enough.
        if (holder.tvDeleteWidth == 0) {
            holder.tvDeleteWidth = IMApi.measureViewWidth(holder.binding.tvUnreadCount)
        }

        // Selects the width for the current state; bindSwipe sums these with tvDeleteWidth.
        holder.tvTopWidth = holder.tvTopWidthCache[if (isTop) 1 else 0]
        holder.tvMuteWidth = holder.tvMuteWidthCache[if (isMute) 1 else 0]
    }

    private fun bindSingleChat(holder: ViewHolder, item: ConversationItem) {
        // loads the peer's user info within the fragment's lifecycle and binds it to the item
        val lifecycleHolder = LifecycleHolders.holderFor(fragment)
        val targetView = holder.binding.rootView
        val yourUid = item.yourUid
        // The adapter is passed in because bindSingleChatInfo lives in the companion object.
        val uids = arrayListOf(yourUid)
        // The extractor hands back this consumer whatever map is loaded; it carries the holder,
        // this adapter and the peer uid.
        val consumer = ConversationUserUpdate(ViewHolderAdapterPair(holder, this), yourUid)
        val request = ConsumerRequest(
            uids,
            object : ValueExtractor<UserMapConsumer> {
                override fun extract(map: Map<Long, UserInfo>): UserMapConsumer = consumer
            },
            lifecycleHolder.owner.lifecycleScope,
            LifecycleHolders.cache,
            lifecycleHolder
        )
        // The request is bound to the row's root view as its target.
        request.into(TargetFactory.targetBinder<View, UserMapConsumer>(targetView))
    }

    /**
     * Group rows are filled straight from the item: name in tvMute, avatar, and the group tag in
     * tvNameAndJobs.
     */
    private fun bindGroupChat(holder: ViewHolder, item: ConversationItem) {
        holder.binding.tvMute.text = item.groupName
        IMApi.loadGroupAvatar(holder.binding.ivHead, item.groupHead, item.groupType)
        IMApi.bindGroupTag(holder.binding.tvNameAndJobs, item.groupType)
    }

    private fun bindSwipe(holder: ViewHolder, item: ConversationItem) {
        // Fixed amounts instead of proportions, so the open distance equals the summed button
        // widths.
        holder.isProportionalSwipeAmountModeEnabled = false
        // Negative for a left swipe; e.g. widths 200, 180 and 160 give -540.
        holder.setMaxLeftSwipeAmount(-(holder.tvTopWidth + holder.tvMuteWidth + holder.tvDeleteWidth).toFloat())
        // A pinned item reopens fully after a rebind; any other starts closed.
        holder.setSwipeItemHorizontalSlideAmount(if (item.swipeLeftPinned) holder.getMaxLeftSwipeAmount() else 0.0f)
    }

    /**
     * Closes a pinned row by clearing its flag, updating it and clearing currentPinnedItem. With
     * checkPosition it acts only when position is inside the list and the item there has the same
     * id, since a stored position may point elsewhere once the list changes.
     */
    private fun swipeToOrigin(item: ConversationItem, position: Int, checkPosition: Boolean = false) {
        if (!item.swipeLeftPinned) {
            return
        }
        if (!checkPosition) {
            item.swipeLeftPinned = false
            update(position, item)
            currentPinnedItem = null
        } else if (position in 0..getItems().size - 1 && getItems()[position].id == item.id) {
            item.swipeLeftPinned = false
            update(position, item)
            currentPinnedItem = null
        }
    }

    /**
     * One-button dialog; OK dismisses it and deletes the conversation.
     */
    private fun conversationInvalid(conversationId: String) {
        ActionDialog.Builder(fragment.requireContext()).apply {
            setMessage(R.string.im_dialog_conversation_invalid)
            addActionRes(R.string.im_ok, ButtonStyle.WHITE_BOTTOM) { dialog, _ ->
                dialog.dismiss()
                ConversationManager.deleteConversation(conversationId)
            }
        }.create().show()
    }

    /**
     * Uses the same id that itemSame compares.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * Relies on ConversationItem's equals; two nulls compare equal.
     */
    override fun contentSame(oldItem: ConversationItem?, newItem: ConversationItem?): Boolean {
        return oldItem == newItem
    }

    /**
     * Two nulls also count as the same item here.
     */
    override fun itemSame(oldItem: ConversationItem?, newItem: ConversationItem?): Boolean {
        return oldItem?.id == newItem?.id
    }

    /**
     * Closes the open row, if any, with position checking, using the position stored on the item.
     */
    fun resetSwipeStatus() {
        currentPinnedItem?.run {
            swipeToOrigin(this, position, true)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItems()[position]

        // bindBase must run before bindSwipe, because bindSwipe reads the tvTopWidth,
        // tvMuteWidth and tvDeleteWidth that bindBase sets.
        bindBase(holder, item, position)
        // Other conversation types get only the base binding and swipe setup.
        when (item.type) {
            ConversationType.SINGLE_CHAT -> bindSingleChat(holder, item)
            ConversationType.GROUP_CHAT -> bindGroupChat(holder, item)
            else -> {
            }
        }
        bindSwipe(holder, item)
    }

    /**
     * Inflated without attaching; RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ConversationItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),parent,false
            )
        )
    }

    /**
     * Checks a point against the view's bounds shifted by its translation (0.5 added, then
     * truncated), with both edges inclusive; e.g. left 0, right 100 and translationX 40.6 give tx
     * 41 and x range 41..141.
     */
    private fun hitTest(v: View, x: Int, y: Int): Boolean {
        val tx = (v.translationX + 0.5f).toInt()
        val ty = (v.translationY + 0.5f).toInt()
        val left = v.left + tx
        val right = v.right + tx
        val top = v.top + ty
        val bottom = v.bottom + ty
        return x in left..right && y in top..bottom
    }

    /**
     * Returns 0 when swiping is off for the adapter or the item, or when the touch misses the
     * container.
     */
    override fun onGetSwipeReactionType(holder: ViewHolder, position: Int, x: Int, y: Int): Int {
        if (!enableSwipe) {
            return 0
        }
        if (!getItem(position).enableSwipe) {
            return 0
        }
        // only touches inside the swipeable container start a swipe
        return if (hitTest(holder.swipeableContainerView, x, y)) 8194 else 0
    }

    /**
     * Swipe type 2 keeps the row open and pins it; types 1 and 4 move it back; any other type gets
     * no action.
     */
    override fun onSwipeItem(holder: ViewHolder, position: Int, swipeType: Int): SwipeResultAction? {
        return when (swipeType) {
            1 -> SwipeToOriginResultAction(this, position)
            2 -> SwipeLeftResultAction(
                this,
                position
            )
            4 -> SwipeToOriginResultAction(this, position)
            else -> null
        }
    }

    /**
     * Before another row starts swiping, the pinned row is closed if it is a different item,
     * checked against its stored position.
     */
    override fun onSwipeItemStarted(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (currentPinnedItem != null && currentPinnedItem?.id != item.id) {
            swipeToOrigin(currentPinnedItem!!, currentPinnedItem!!.position, true)
        }
    }

    /**
     * Nothing is set here; swipeToLeft shows clBehind and moves the buttons.
     */
    override fun onSetSwipeBackground(holder: ViewHolder, position: Int, type: Int) {
    }

    /**
     * Keeps the button widths from bindBase and moves the action buttons as the row slides.
     */
    inner class ViewHolder(val binding: ConversationItemBinding) :
        AbstractSwipeableItemViewHolder(binding.rootView) {
        /**
         * 0 means not measured yet.
         */
        var tvDeleteWidth = 0
        var tvTopWidth = 0
        var tvMuteWidth = 0
        var tvTopWidthCache = Array(2) { 0 }
        var tvMuteWidthCache = Array(2) { 0 }
        /**
         * The last percent applied, used to spot jumps while swiping.
         */
        var lastSwipePercent = 0.0f

        init {
            // Right swipes are disabled.
            maxRightSwipeAmount = 0.0f
        }

        /**
         * Shifts each button right by a share of its offset scaled by 1 - swipePercent; e.g.
         * widths 200, 180, 160 and max 540 at 0.5 shift tvTime 270, tvLastMsgOrDraft 170 and
         * tvUnreadCount 80, and at 1 all three sit at 0.
         */
        private fun swipeToLeft(swipePercent: Float) {
            val maxSwipe = -maxLeftSwipeAmount
            val percent = 1.0f - swipePercent

            binding.tvTime.translationX = (maxSwipe * percent)
            binding.tvLastMsgOrDraft.translationX = ((tvMuteWidth + tvDeleteWidth) * percent)
            binding.tvUnreadCount.translationX = (tvDeleteWidth * percent)

            // clBehind shows as soon as any swipe begins and hides only at exactly 0.
            if (swipePercent > 0 && binding.clBehind.visibility != View.VISIBLE) {
                binding.clBehind.visibility = View.VISIBLE
            } else if (swipePercent == 0f && binding.clBehind.visibility == View.VISIBLE) {
                binding.clBehind.visibility = View.INVISIBLE
            }
        }

        /**
         * clContainer is the part that slides and that hitTest checks.
         */
        override fun getSwipeableContainerView(): View {
            return binding.clContainer
        }

        override fun onSlideAmountUpdated(
            horizontalAmount: Float,
            verticalAmount: Float,
            isSwiping: Boolean
        ) {
            super.onSlideAmountUpdated(horizontalAmount, verticalAmount, isSwiping)

            // Any slide hides the delete confirmation opened by tvUnreadCount.
            if (binding.clConfirmDelete.visibility == View.VISIBLE) {
                binding.clConfirmDelete.visibility = View.INVISIBLE
            }

            // Clamps to maxLeftSwipeAmount..0 and divides by the max; e.g. with max -540, an
            // amount of -270 gives 0.5 and -600 gives 1.
            val swipePercent = (abs(
                horizontalAmount.coerceAtLeast(maxLeftSwipeAmount)
                    .coerceAtMost(0.0f)
            )) / (-maxLeftSwipeAmount)

            // while swiping, a jump of more than 0.2 straight to fully open or fully closed is not applied
            if (!isSwiping || (swipePercent != 1.0f && swipePercent != 0.0f) || !(abs(swipePercent - lastSwipePercent) > 0.2)) {
                // E.g. with lastSwipePercent 0.3, a swiping update of 1.0 is skipped, while 0.9 or
                // a non-swiping 1.0 is applied.
                swipeToLeft(swipePercent)
                lastSwipePercent = swipePercent
            }
        }
    }

    companion object {
        /**
         * Fills a single-chat row from loaded user info: avatar, robot tag, name, and the name
         * with jobs when there are any.
         */
        fun bindSingleChatInfo(holder: ViewHolder, adapter: ConversationAdapter, userInfo: UserInfo) {
            with(holder.binding) {
                val userName = userInfo.username ?: ""
                // job names joined with an ideographic comma
                val jobNames = userInfo.sortedJobList?.map { it.name }
                val userJobs = if (jobNames == null) {
                    ""
                } else {
                    val builder = StringBuilder()
                    for (index in jobNames.indices) {
                        builder.append(jobNames[index])
                        if (index < jobNames.size - 1) {
                            builder.append("\u3001")
                        }
                    }
                    builder.toString()
                }
                IMApi.loadDefaultAvatar(ivHead, userInfo.avatar ?: "")
                IMApi.bindRobotTag(tvNameAndJobs, UserType.findByValue(userInfo.userType))
                tvMute.text = userName
                // Without jobs, tvMute keeps the plain name set above.
                if (userJobs.isNotEmpty()) {
                    // A width of 0 means the space has not been laid out yet, so the fit runs
                    // after a post, which reads the width again at that time.
                    if (spaceNameJobsAndTag.width > 0) {
                        adapter.bindPersonalNameAndJobs(holder, spaceNameJobsAndTag.width, userName, userJobs)
                    } else {
                        rootView.post {
                            adapter.bindPersonalNameAndJobs(holder, spaceNameJobsAndTag.width, userName, userJobs)
                        }
                    }
                }
            }
        }
    }

    /**
     * The width for name and jobs is the space width minus the tag's width and start margin when
     * the tag is visible; e.g. 600 minus an 80-wide tag with an 8 margin leaves 512.
     */
    private fun bindPersonalNameAndJobs(
        holder: ViewHolder,
        spaceNameJobsAndTagWidth: Int,
        userName: String,
        userJobs: String
    ) {
        IMApi.setTruncatedNameWithSuffix(
            holder.binding.tvMute,
            userName,
            userJobs,
            spaceNameJobsAndTagWidth -
                    (if (holder.binding.tvNameAndJobs.isVisible) {
                        holder.binding.tvNameAndJobs.width + holder.binding.tvNameAndJobs.marginStart
                    } else {
                        0
                    })
        )
    }
}
