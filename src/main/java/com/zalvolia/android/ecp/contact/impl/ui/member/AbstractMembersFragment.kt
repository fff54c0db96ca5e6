/*
 * Base fragment for a screen with a path list above a member list of items of type T. Subclasses
 * supply the state holder with the two flows, register the adapter's item types and handle path
 * clicks. onViewCreated runs initView before observeData, because the member collector calls
 * diffMembers, which needs the adapter that initView creates.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.setInvisible
import app.animation.setVisible
import app.base.viewbinding.BaseViewBindingFragment
import app.contact.binding.FragmentMembersBinding
import app.contact.model.result.DataState
import app.diff.DiffAdapter
import app.list.diff.DiffListAdapter
import contact.ui.state.MemberListState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class AbstractMembersFragment<T : Any> :
    BaseViewBindingFragment<FragmentMembersBinding>() {

    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DiffListAdapter

    abstract fun getViewModel(): MemberListState<T>

    abstract fun registerAdapterTypes(adapter: DiffAdapter)

    /**
     * Subclasses may override this to transform or filter the list before it is diffed.
     */
    open fun diffMembers(members: List<T>) {
        adapter.diff(members)
    }

    abstract fun onPathItemClick(position: Int)

    open fun initView() {
        // Both pull gestures are disabled, so the list changes only through the members flow.
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.refreshLayout.setEnableLoadMore(false)
        // Item types are registered on the new adapter before it is attached to memberList.
        adapter = DiffAdapter().apply {
            registerAdapterTypes(this)
        }
        binding!!.memberList.adapter = adapter
        binding!!.memberList.layoutManager = LinearLayoutManager(context)
        // A null animator turns off RecyclerView item animations when diffs are applied.
        binding!!.memberList.itemAnimator = null
        binding!!.pathList.setOnItemClickListener {
            onPathItemClick(it)
        }
    }

    open fun observeData() {
        val currentNameFlow = getViewModel().nameFlow
        val nameOwner = viewLifecycleOwner
        // Each flow gets its own coroutine, so names and members are collected at the same time;
        // both coroutines end when the view lifecycle is destroyed.
        nameOwner.lifecycleScope.launch {
            // Collect only while the view is at least started
            nameOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentNameFlow.collect {
                    showItems(it)
                }
            }
        }

        val membersFlow = getViewModel().members
        val membersOwner = viewLifecycleOwner
        membersOwner.lifecycleScope.launch {
            membersOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An empty Success hides the list and shows emptyView without calling diffMembers,
                // so the adapter keeps its old rows. Error hides everything and shows no message.
                membersFlow.collect { result ->
                    when (result) {
                        is DataState.Success -> {
                            binding!!.loadingView.hideLoading()
                            if (result.data.isEmpty()) {
                                binding!!.memberList.setInvisible()
                                binding!!.emptyView.setVisible()
                            } else {
                                binding!!.memberList.setVisible()
                                binding!!.emptyView.setInvisible()
                                diffMembers(result.data)
                            }
                        }
                        is DataState.Loading -> {
                            binding!!.loadingView.showLoading()
                            binding!!.memberList.setInvisible()
                            binding!!.emptyView.setInvisible()
                        }
                        is DataState.Error -> {
                            binding!!.loadingView.hideLoading()
                            binding!!.memberList.setInvisible()
                            binding!!.emptyView.setInvisible()
                        }
                    }
                }
            }
        }
    }

    open fun showItems(items: List<String>) {
        binding!!.pathList.setItems(items)
        // Scrolling to the end keeps the last path segment visible after the items are replaced.
        binding!!.pathList.scrollToEnd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }
}
