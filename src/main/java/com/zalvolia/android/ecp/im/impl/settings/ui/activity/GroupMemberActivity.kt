/*
 * Shows the members of a group conversation in a swipeable list and keeps that list current. On
 * creation it wires the title bar and click listeners, builds the list (touch guard, swipe manager
 * wrapping the member adapter, scroll helper), then loads members. Conversation callbacks either
 * reload the members or recheck whether the add button may show. Loading runs on a background
 * dispatcher under a mutex, builds sorted display items, then on the main thread replaces the
 * shared members list and diffs the adapter. onDestroy releases everything configRecyclerView set
 * up.
 */
package com.zalvolia.android.ecp.im.impl.settings.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.model.Member
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ConversationObserverActivity
import app.recycler.scroll.SpacingItemDecoration
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.conversation.ui.widget.ConversationRecyclerViewScrollHelper
import app.im.ui.binding.GroupMemberBinding
import adapter.MemberListAdapter
import com.zalvolia.android.ecp.im.impl.settings.util.ContactsPickHelper
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import app.im.settings.click.FinishMemberActivityClickListener
import app.im.settings.click.GroupMemberRefresher
import app.im.settings.click.PickContactsClickListener
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GroupMemberActivity : ConversationObserverActivity<GroupMemberBinding>() {
    lateinit var adapter: MemberListAdapter
    private lateinit var recyclerViewSwipeManager: RecyclerViewSwipeManager
    private lateinit var recyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager
    private lateinit var wrapperAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerViewScrollHelper: ConversationRecyclerViewScrollHelper
    @JvmField
    val members = ArrayList<Member>()
    /**
     * Serializes updateMembers so each fetch, sort and publish finishes before the next begins,
     * and results land in call order.
     */
    private val membersMutex = Mutex()

    override fun onActivityResultWithConversation(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Passes the current members list along with the pick result, so it reflects the last
        // completed load.
        ContactsPickHelper
            .onResult(requestCode, resultCode, data, this, getConversation(), members)
    }

    fun updateAddButtonVisibility() {
        // GONE rather than INVISIBLE, so the text takes no layout space when ConversationManager
        // does not allow adding or inviting.
        binding.addMemberText.visibility = if (ConversationManager
                .canAddAndInviteMember(getConversation())
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onConversationStatusChanged() {
        updateAddButtonVisibility()
    }

    override fun onMembersChanged() {
        updateMembers()
    }

    /**
     * Returns the launched Job; the callers here ignore it.
     */
    fun updateMembers() = lifecycleScope.launch(Dispatchers.Default) {
        membersMutex.withLock {
            val fetched = ConversationManager.getMembers(getConversation())
            // Computed once per load for the current user; the last MemberItem argument is true
            // only when that user is group master and the item is not the user themself.
            val selfIsMaster = ConversationManager.isGroupMaster(getConversation().member)
            // The final order comes from MemberItem's own comparison via sorted().
            val sorted = fetched.map { member ->
                val uid = member.uid
                val userCenter = UserCenter.instance
                val conversationManager = ConversationManager
                MemberListAdapter.MemberItem(uid,
                    userCenter.getUserAvatar(uid),
                    userCenter.getUserName(uid),
                    conversationManager.isGroupMaster(member),
                    conversationManager.isGroupManager(member),
                    userCenter.getUserJobTitles(uid),
                    selfIsMaster && uid != userCenter.getSelfUserId())
            }.sorted()
            val items = mutableListOf<MemberListAdapter.MemberItem>()
            // Each item records its index after sorting, so the third item gets position 2.
            sorted.forEachIndexed { index, item ->
                item.position = index
                items.add(item)
            }
            // Switches to the main thread while still holding the lock, since the members list and
            // adapter are touched by the UI.
            withContext(Dispatchers.Main) {
                members.clear()
                members.addAll(fetched)
                adapter.diff(items)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMApi.applyStatusBarPadding(binding.titleBar)
        initView()
        updateMembers()
    }

    private fun initView() {
        binding.backIcon.setOnClickListener(FinishMemberActivityClickListener(this))
        binding.addMemberText.setOnClickListener(PickContactsClickListener(this))
        updateAddButtonVisibility()
        configRecyclerView()
    }

    private fun configRecyclerView() {
        // touch guard manager
        recyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        // Blocks vertical scrolling while an item animation is running.
        recyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true)
        if (!recyclerViewTouchActionGuardManager.isEnabled) {
            recyclerViewTouchActionGuardManager.isEnabled = true
        }
        // swipe manager
        recyclerViewSwipeManager = RecyclerViewSwipeManager()
        // The list never sees this adapter directly; it receives the swipe manager's wrapper
        // instead.
        adapter = MemberListAdapter(getConversation())
        // wrap for swiping
        wrapperAdapter = recyclerViewSwipeManager.createWrappedAdapter(adapter)

        val layoutManager = LinearLayoutManager(this@GroupMemberActivity)
        binding.memberList.apply {
            setHasFixedSize(true)
            // Inside apply, adapter means the RecyclerView's property, not the activity field.
            adapter = wrapperAdapter
            setLayoutManager(layoutManager)
            // Passed as the second spacing value, with zero as the first.
            val dimen = 1
            addItemDecoration(
                SpacingItemDecoration(
                    0F, dimen.toFloat()
                )
            )

            itemAnimator = SwipeDismissItemAnimator().apply {
                // Change animations are off, so diff updates redraw rows without a change
                // animation.
                supportsChangeAnimations = false
                changeDuration = 0L
            }
        }
        // The touch guard is attached before the swipe manager; releaseRecyclerView undoes them in
        // reverse order.
        recyclerViewTouchActionGuardManager.attachRecyclerView(binding.memberList)

        recyclerViewSwipeManager.attachRecyclerView(binding.memberList)
        recyclerViewSwipeManager.returnToDefaultPositionAnimationDuration = 200L

        // scroll helper
        recyclerViewScrollHelper =
            ConversationRecyclerViewScrollHelper(layoutManager, {
                // Posts the refresher to run later on the list's thread rather than inside the
                // scroll helper callback.
                binding.memberList.post(GroupMemberRefresher(this))
            }, null).apply {
                attach(binding.memberList)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseRecyclerView()
    }

    private fun releaseRecyclerView() {
        recyclerViewSwipeManager.release()
        // detach the touch guard from its recycler view
        recyclerViewTouchActionGuardManager.release()
        // Animator and adapter are cleared from the view before the wrapper chain is released.
        binding.memberList.itemAnimator = null
        binding.memberList.adapter = null
        WrapperAdapterUtils.releaseAll(wrapperAdapter)

        // The scroll helper is detached last, after the adapters are gone.
        recyclerViewScrollHelper.detach(binding.memberList)
    }

    companion object
}
