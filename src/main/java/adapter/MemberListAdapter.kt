/*
 * Binds group member rows with a name, avatar, job and role, and lets a row swipe left to reveal a
 * remove button and, once the item's deleteShown flag is set, a confirm button wired to
 * MemberRemoveListener. The swipe library asks onGetSwipeReactionType whether a touch may start a
 * swipe, and onSwipeItemStarted collapses any other open row. onSwipeItem returns ExpandAction or
 * CollapseAction, which call openSwipe or applySwipeReset. Those two change the item's swipeOpen
 * and deleteShown flags, pass the item to update, and track the single open row in swipedItem.
 * onBindViewHolder then turns those flags into the row's slide amount.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.im.ui.binding.GroupMemberItemBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.adapter.BaseRecyclerViewAdapter
import com.zalvolia.android.ecp.im.api.IMApi
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToOrigin
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder

class MemberListAdapter(val conversation: Conversation) : BaseRecyclerViewAdapter<Any, RecyclerView.ViewHolder>(),
    SwipeableItemAdapter<RecyclerView.ViewHolder> {

    /**
     * Row currently held open: openSwipe sets it and applySwipeReset clears it, so at most one row
     * is tracked at a time.
     */
    @JvmField
    var swipedItem: MemberItem? = null

    class ExpandAction(
        private val adapter: MemberListAdapter,
        private val position: Int
    ) : SwipeResultActionMoveToSwipedDirection() {
        /**
         * Resolved when the action is created, so this is the item that was at position when the
         * swipe result arrived.
         */
        private val item = adapter.getItem(position) as MemberItem

        override fun onPerformAction() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 10802).isSupported) return
            super.onPerformAction()
            // openSwipe ignores an item that is already open.
            adapter.openSwipe(item, position)
        }
    }

    class CollapseAction(
        private val adapter: MemberListAdapter,
        private val position: Int
    ) : SwipeResultActionMoveToOrigin() {
        /**
         * Captured at construction, the same way as in ExpandAction.
         */
        private val item = adapter.getItem(position) as MemberItem

        override fun onPerformAction() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 10803).isSupported) return
            super.onPerformAction()
            adapter.apply {
                // No changeOnly is passed here, so the reset applies at position without checking
                // which item now sits there.
                applySwipeReset(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, null, false, 10813)
        if (result.isSupported) return result.result as MemberViewHolder
        return MemberViewHolder(
            GroupMemberItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Row model. Equality, hashCode and copy come from the constructor fields only, so the swipe
     * fields declared in the body do not affect contentSame.
     */
    data class MemberItem(
        val uid: Long,
        val head: String,
        val name: String,
        val isGroupMaster: Boolean,
        val isGroupManager: Boolean,
        val jobs: String,
        val enableSwipe: Boolean
    ) : Comparable<MemberItem> {
        @JvmField
        var swipeOpen = false
        @JvmField
        var deleteShown = false
        /**
         * Adapter position recorded by openSwipe. It stays -1 until then, and onSwipeItemStarted
         * uses it later to collapse this row.
         */
        var position = -1
        /**
         * Orders group masters first, then managers. It returns 0 for two items of the same rank,
         * such as two plain members or two managers, and names and uids play no part.
         */
        override fun compareTo(other: MemberItem): Int {
            if (isGroupMaster && !other.isGroupMaster) {
                return -1
            }
            if (!isGroupMaster && other.isGroupMaster) {
                return 1
            }
            if (isGroupManager && !other.isGroupManager) {
                return -1
            }
            if (!isGroupManager && other.isGroupManager) {
                return 1
            }
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, null, false, 10816).isSupported) return
        val holder = holder as MemberViewHolder
        val item = getItem(position) as MemberItem
        holder.binding.tvName.text = item.name
        // The tag holds the head string last requested for this view, so rebinding the same avatar
        // skips the load. A recycled holder that showed another member has a different tag and
        // reloads.
        if (holder.binding.ivHead.tag != item.head) {
            IMApi.loadDefaultAvatar(
                holder.binding.ivHead,
                item.head,
                AvatarLoadCallback(holder, item)
            )
        }
        // The tag is set right away rather than only on success, so rebinding the same item again
        // before the load finishes does not start another load.
        holder.binding.ivHead.tag = item.head
        val tvJobs = holder.binding.tvJobs
        if (item.jobs.isEmpty()) {
            tvJobs.isVisible = false
        } else {
            tvJobs.isVisible = true
            tvJobs.text = item.jobs
        }
        val tvGroupRole = holder.binding.tvGroupRole
        when {
            item.isGroupMaster -> {
                tvGroupRole.isVisible = true
                tvGroupRole.setText(R.string.im_group_master)
            }
            item.isGroupManager -> {
                tvGroupRole.isVisible = true
                tvGroupRole.setText(R.string.im_group_manager)
            }
            else -> tvGroupRole.isVisible = false
        }
        // A new listener is created on every bind so that it carries the current item and
        // position.
        holder.binding.tvRemove.setOnClickListener(
            SelectableItemClickListener(
                this,
                item,
                position
            )
        )
        val tvConfirmRemove = holder.binding.tvConfirmRemove
        // This bind only ever shows the confirm button. onSwipeItemStarted hides it again when a
        // swipe begins on an item without deleteShown.
        if (item.deleteShown) {
            tvConfirmRemove.isVisible = true
            tvConfirmRemove.setOnClickListener(MemberRemoveListener(this, item, position))
        }

        // Zero means the width has not been measured yet. Each holder measures the remove and
        // confirm buttons once, with their icons set, and reuses those widths across rebinds.
        if (holder.contentWidth == 0) {
            IMApi.setLeftDrawable(holder.binding.tvRemove, R.drawable.ic_delete)
            holder.contentWidth = IMApi.measureViewWidth(holder.binding.tvRemove)
        }
        if (holder.deleteWidth == 0) {
            IMApi.setLeftDrawable(tvConfirmRemove, R.drawable.ic_delete)
            holder.deleteWidth = IMApi.measureViewWidth(tvConfirmRemove)
        }
        // The library is given absolute left limits rather than proportions.
        holder.isProportionalSwipeAmountModeEnabled = false
        // The limit is negative because the row only swipes left. With deleteWidth 300 and
        // deleteShown set the limit is -300f; otherwise it is minus contentWidth.
        holder.maxLeftSwipeAmount = -when {
            item.deleteShown -> holder.deleteWidth
            else -> holder.contentWidth
        }.toFloat()
        // Recycled holders keep their old offsets, so each bind resets the slide from the item's
        // flags. The row is fully open at the limit when swipeOpen or deleteShown is set, and
        // closed at 0 otherwise.
        holder.setSwipeItemHorizontalSlideAmount(
            when {
                item.swipeOpen || item.deleteShown -> {
                    holder.maxLeftSwipeAmount
                }
                else -> {
                    0f
                }
            }
        )
    }

    override fun itemSame(old: Any?, new: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(old, new), this, null, false, 10819)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Rows are the same item when their uids match. Both arguments are cast, so any value that
        // is not a MemberItem throws ClassCastException.
        return (old as MemberItem).uid == (new as MemberItem).uid
    }

    override fun contentSame(old: Any?, new: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(old, new), this, null, false, 10823)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Data class equality compares only constructor fields, so changing swipeOpen, deleteShown
        // or position on its own does not mark the content as changed.
        return (old as MemberItem) == (new as MemberItem)
    }

    override fun getItemId(position: Int): Long {
        val result = PatchProxy.proxy(arrayOf(position), this, null, false, 10808)
        if (result.isSupported) {
            return result.result as Long
        }
        // Row ids come from uid, so two rows with the same uid would share an id.
        return (getItem(position) as MemberItem).uid
    }

    class MemberViewHolder(
        val binding: GroupMemberItemBinding
    ) : AbstractSwipeableItemViewHolder(binding.root) {
        /**
         * Measured widths of the remove and confirm buttons; 0 means not measured yet.
         */
        var contentWidth = 0
        var deleteWidth = 0

        init {
            // A right limit of zero keeps the row from swiping right.
            maxRightSwipeAmount = 0f
        }

        override fun onSlideAmountUpdated(
            horizontalAmount: Float,
            verticalAmount: Float,
            isSwiping: Boolean
        ) {
            if (PatchProxy.proxy(
                    arrayOf(horizontalAmount, verticalAmount, (if (isSwiping) 1 else 0).toByte()),
                    this, null, false, 10805
                ).isSupported
            ) return
            super.onSlideAmountUpdated(horizontalAmount, verticalAmount, isSwiping)
            // Left swipes report negative amounts, so negating the amount gives a positive reveal
            // offset.
            setContentWidthAndDeleteWidth(-horizontalAmount)
        }

        /**
         * Only this container slides; the buttons behind it are moved by
         * setContentWidthAndDeleteWidth.
         */
        override fun getSwipeableContainerView(): View = binding.clContainer

        private fun setContentWidthAndDeleteWidth(offset: Float) {
            if (PatchProxy.proxy(arrayOf(offset), this, null, false, 10804).isSupported) return
            // Offsets beyond deleteWidth are ignored, so while deleteWidth is still 0 only an
            // offset of 0 updates the buttons.
            if (offset < 0 || offset > deleteWidth) {
                return
            }
            // Slides the remove button in from the right. With contentWidth 200, offset 50 gives
            // 150, and offset 250 is capped to give 0.
            binding.tvRemove.translationX = contentWidth - offset.coerceAtMost(contentWidth.toFloat())
            if (binding.tvConfirmRemove.isVisible) {
                // With deleteWidth 300, offset 50 leaves the confirm button at 250, and offset 300
                // brings it to 0.
                binding.tvConfirmRemove.translationX = deleteWidth - offset
            }
        }
    }

    override fun onGetSwipeReactionType(
        holder: RecyclerView.ViewHolder,
        position: Int,
        touchedX: Int,
        touchedY: Int
    ): Int {
        val result = PatchProxy.proxy(arrayOf(holder, position, touchedX, touchedY), this, null, false, 10824)
        if (result.isSupported) return result.result as Int

        val vh = holder as MemberViewHolder
        val item = getItem(position) as MemberItem
        // A swipe is allowed only for items with enableSwipe, and only when the touch lands on the
        // container at its current, possibly slid, position.
        if (item.enableSwipe && vh.binding.clContainer.existInLocation(
                touchedX,
                touchedY
            )
        ) {
            // The swipe library receives this value for an allowed swipe, while 0 refuses the
            // swipe.
            return 8194
        }
        return 0
    }

    /** Whether the point lies within the view's bounds, shifted by its translation. */
    private fun View.existInLocation(x: Int, y: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(this, x, y), this@MemberListAdapter, null, false, 10817)
        if (result.isSupported) return result.result as Boolean
        // Adding 0.5 before toInt rounds a positive translation to the nearest pixel, so 12.6
        // gives 13. The bounds are the view's left, top, right and bottom in its parent, and both
        // ends of each range are inclusive.
        val offsetX = (translationX + 0.5f).toInt()
        val offsetY = (translationY + 0.5f).toInt()
        return x in (left + offsetX)..(right + offsetX) && y in (top + offsetY)..(bottom + offsetY)
    }

    override fun onSetSwipeBackground(
        holder: RecyclerView.ViewHolder,
        position: Int,
        type: Int
    ) {
        // No swipe background is set.
        return
    }

    override fun onSwipeItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        result: Int
    ): SwipeResultAction? {
        val proxyResult = PatchProxy.proxy(arrayOf(holder, position, result), this, null, false, 10809)
        if (proxyResult.isSupported) {
            return proxyResult.result as SwipeResultAction?
        }
        // Result 2 expands the row, 1 and 4 collapse it, and any other result returns null so that
        // no action runs.
        return when (result) {
            2 -> ExpandAction(this, position)
            1,
            4 -> CollapseAction(this, position)
            else -> null
        }
    }

    override fun onSwipeItemStarted(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, null, false, 10821).isSupported) return
        val item = getItem(position) as MemberItem
        // Collapses the previously open row when a swipe starts on a different member. changeOnly
        // makes the reset first check that the stored position still holds that uid.
        swipedItem?.run {
            if (uid != item.uid) {
                applySwipeReset(this, this.position, true)
            }
        }
        // Hides the confirm button unless this item already has deleteShown, so a fresh swipe
        // reveals only the remove button.
        if (!item.deleteShown) {
            (holder as MemberViewHolder).binding.tvConfirmRemove.isVisible = false
        }
    }

    private fun openSwipe(item: MemberItem, position: Int) {
        if (PatchProxy.proxy(arrayOf(item, position), this, null, false, 10822).isSupported) return
        // If the row is already open, there is no update and swipedItem is left as it is.
        if (item.swipeOpen) return
        item.swipeOpen = true
        // Stored so that a later swipe on another row can collapse this one by position.
        item.position = position
        update(position, item)
        swipedItem = item
    }

    internal fun applySwipeReset(
        item: MemberItem,
        position: Int,
        changeOnly: Boolean = false
    ) {
        if (PatchProxy.proxy(
                arrayOf(item, position, (if (changeOnly) 1 else 0).toByte()),
                this, null, false, 10814
            ).isSupported
        ) return
        // There is nothing to reset when the row is neither open nor showing delete.
        if (!item.swipeOpen && !item.deleteShown) return
        when {
            changeOnly -> {
                // Guards against a stale position. If the list changed after openSwipe, for
                // example the row at 3 now belongs to another uid or the list has only 3 rows,
                // nothing is reset and swipedItem stays set.
                if (position < 0 || position > getItems().size - 1) return
                if ((getItems()[position] as MemberItem).uid == item.uid) {
                    item.swipeOpen = false
                    item.deleteShown = false
                    update(position, item)
                    swipedItem = null
                }
            }
            else -> {
                // Without changeOnly, the item is reset and passed to update at position with no
                // bounds or uid check.
                item.swipeOpen = false
                item.deleteShown = false
                update(position, item)
                swipedItem = null
            }
        }
    }
}
