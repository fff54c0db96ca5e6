/*
 * Shows a paged list of group conversations and opens a group's chat room when a row is tapped.
 * The view model's state stream drives which of the loading indicator, empty/error view and list
 * is shown, and feeds list data to a diffing adapter. A separate event stream reports load-more
 * results, which close the refresh layout's load-more footer. Load-more and retry actions are
 * handed to listener objects built around this fragment.
 */
package com.zalvolia.android.ecp.contact.impl.ui.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.im.api.IMDelegator
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.contact.binding.GroupsFragmentBinding
import app.contact.model.result.DataState
import contact.groups.GroupsLoadError
import contact.groups.GroupsLoadMoreListener
import contact.groups.GroupsLoadSuccess
import contact.groups.GroupsRefreshListener
import contact.groups.GroupsViewModelFactory
import app.contacts.group.GroupAdapter
import app.base.viewbinding.BaseViewBindingFragment
import app.list.diff.DiffListAdapter
import app.animation.invisible
import app.animation.visible

/**
 * 群组列表
 */
class GroupsFragment : BaseViewBindingFragment<GroupsFragmentBinding>() {

    /**
     * Created lazily on first access through a factory given this fragment and its arguments.
     */
    val viewModel by viewModels<GroupsViewModel> { GroupsViewModelFactory(this, arguments) }

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DiffListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DiffListAdapter().apply {
            val itemFactory = GroupAdapter().apply {
                // Each tap opens the chat room for the clicked item's conShortId.
                clickListener = {
                    IMDelegator.enterChatroom(it.conShortId)
                }
            }
            // Only ConversationCoreInfo items get a row factory from this registration.
            register(ConversationCoreInfo::class.java, itemFactory)
        }

        binding!!.groupList.adapter = adapter
        binding!!.groupList.layoutManager = LinearLayoutManager(context)

        binding!!.refreshLayout.setOnLoadMoreListener(GroupsLoadMoreListener(this))

        // 群组列表数据变化
        val stateFlow = viewModel.state
        // The view lifecycle owner is captured so collection is cancelled when the view is
        // destroyed, even if the fragment itself survives.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again each time it
            // returns to STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    when (state) {
                        is DataState.Loading -> {
                            // While loading, both the empty view and the list are hidden so only
                            // the indicator shows.
                            binding!!.loadingView.showLoading()
                            binding!!.emptyView.invisible()
                            binding!!.groupList.invisible()
                        }
                        is DataState.Success -> {
                            binding!!.loadingView.hideLoading()
                            // An empty result skips diff, so the adapter keeps its previous items;
                            // they simply stay hidden behind the empty view.
                            if (state.data.isEmpty()) {
                                binding!!.emptyView.visible()
                                binding!!.groupList.invisible()
                                binding!!.emptyView.setStatus(EmptyStatus.Status.STATUS_EMPTY)
                            } else {
                                binding!!.emptyView.invisible()
                                binding!!.groupList.visible()
                                adapter.diff(state.data)
                            }
                        }
                        is DataState.Error -> {
                            binding!!.loadingView.hideLoading()
                            binding!!.groupList.invisible()
                            binding!!.emptyView.visible()
                            binding!!.emptyView.setStatus(EmptyStatus.Status.STATUS_FAIL)
                            // A retry listener is set again on every error state.
                            binding!!.emptyView.setRetryListener(GroupsRefreshListener(this@GroupsFragment))
                        }
                    }
                }
            }
        }

        // 加载更多结果
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the state stream, this collection is not paused when the view stops; it runs
            // until the view is destroyed.
            viewModel.events.collect { state ->
                LogDelegator.d(TAG, "collect load result: $state")
                when (state) {
                    is GroupsLoadSuccess -> {
                        // With hasMore true the footer stays able to load more; otherwise it is
                        // marked as having no more data.
                        if (state.hasMore) {
                            // 加载更多成功
                            binding!!.refreshLayout.finishLoadMore(true)
                        } else {
                            // 没有更多数据了
                            binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is GroupsLoadError -> {
                        // 加载更多失败
                        binding!!.refreshLayout.finishLoadMore(false)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "GroupsFragment"
    }
}
