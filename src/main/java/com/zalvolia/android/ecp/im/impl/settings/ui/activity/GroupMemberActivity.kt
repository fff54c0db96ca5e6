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
import com.facebook.imagepipeline.producers.JobScheduler
import g.m.a.a.a.b.e_2
import g.m.a.a.a.d.b
import g.m.a.a.a.e.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GroupMemberActivity : ConversationObserverActivity<GroupMemberBinding>() {
    private lateinit var adapter: MemberListAdapter
    private lateinit var recyclerViewSwipeManager: b
    private lateinit var recyclerViewTouchActionGuardManager: a_2
    private lateinit var wrapperAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerViewScrollHelper: ConversationRecyclerViewScrollHelper
    private val members = ArrayList<Member>()
    private val membersMutex = Mutex()

    override fun onActivityResultWithConversation(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        ContactsPickHelper.instance
            .onResult(requestCode, resultCode, data, this, conversation, members)
    }

    fun updateAddButtonVisibility() {
        binding.addMemberText.visibility = if (ConversationManager
                .canAddAndInviteMember(conversation)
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
     * Runs off the main thread; the mutex serializes overlapping refreshes so one call's clear and
     * addAll never interleave with another's on the shared members list.
     */
    fun updateMembers() = lifecycleScope.launch(Dispatchers.Default) {
        membersMutex.withLock {
            members.clear()
            members.addAll(ConversationManager.getMembers(conversation))
            // Checked once per refresh; the last MemberItem flag is set only when the current user
            // is the group master, and never for the user's own entry.
            val selfIsMaster = ConversationManager.isGroupMaster(conversation.member)
            val sorted = members.map { member ->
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
            // Positions are assigned after sorting, so each item's position equals its index in
            // the list handed to the adapter.
            val items = mutableListOf<MemberListAdapter.MemberItem>()
            sorted.forEachIndexed { index, item ->
                item.position = index
                items.add(item)
            }
            // The diff is applied on the main thread while the lock is still held, so successive
            // refreshes reach the adapter in the order they were computed.
            withContext(Dispatchers.Main) {
                adapter.diff(items)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMApi.applyStatusBarPadding(binding.titleBar)
        initView()
        // Must follow initView, because configRecyclerView creates the adapter that updateMembers
        // diffs into.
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
        recyclerViewTouchActionGuardManager = a_2()
        recyclerViewTouchActionGuardManager.h = true
        if (!recyclerViewTouchActionGuardManager.g) {
            recyclerViewTouchActionGuardManager.g = true
        }
        // swipe manager
        recyclerViewSwipeManager = b()
        adapter = MemberListAdapter(conversation)
        // wrap for swiping
        wrapperAdapter = recyclerViewSwipeManager.f(adapter)

        val layoutManager = LinearLayoutManager(this@GroupMemberActivity)
        binding.memberList.apply {
            setHasFixedSize(true)
            // The RecyclerView gets the wrapped adapter from the swipe manager, not
            // MemberListAdapter directly.
            adapter = wrapperAdapter
            setLayoutManager(layoutManager)
            val dimen = 1
            addItemDecoration(
                SpacingItemDecoration(
                    0F, dimen.toFloat(), dimen
                )
            )

            itemAnimator = e_2().apply {
                g_4 = false
                e = 0L
            }
        }
        recyclerViewTouchActionGuardManager.a(binding.memberList)

        recyclerViewSwipeManager.c(binding.memberList)
        recyclerViewSwipeManager.c = 200L

        // scroll helper
        recyclerViewScrollHelper =
            ConversationRecyclerViewScrollHelper(layoutManager, {
                // Posting defers the refresh to the main thread queue instead of running it inside
                // the scroll helper's callback.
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
        recyclerViewSwipeManager.n()

        with(recyclerViewTouchActionGuardManager) {
            b?.let { recyclerView ->
                a?.let(recyclerView::removeOnItemTouchListener)
            }
            a = null
            b = null
        }
        // Clearing the animator and adapter before the remaining teardown leaves the list with no
        // references to the released adapters.
        binding.memberList.itemAnimator = null
        binding.memberList.adapter = null
        JobScheduler.d_2.P1(wrapperAdapter)

        recyclerViewScrollHelper.detach(binding.memberList)
    }

    companion object
}
