/*
 * Runs a keyword search and shows the matches in a list, with a loading indicator and an empty
 * state. A keyword from the fragment arguments is searched once in onCreate; after that, the
 * search text from the activity-shared view model is debounced and each keyword is passed to
 * viewModel.search. The fragment renders each state from viewModel.results, and clicking a match
 * opens either a user card or a chat room. Both flows are collected only while the view lifecycle
 * is at least STARTED.
 */
package com.zalvolia.android.ecp.contact.impl.ui.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.im.api.IMDelegator
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.SearchType
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.base.viewbinding.BaseViewBindingFragment
import app.list.diff.DiffListAdapter
import app.contact.binding.SearchFragmentBinding
import app.contact.model.result.DataState
import contact.ui.viewmodel.ContactsHomeViewModelFactory
import app.match.item.MatchItemAdapter
import com.zalvolia.android.ecp.contact.impl.ui.member.MembersActivityViewModel
import app.animation.UiUtils
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SearchFragment : BaseViewBindingFragment<SearchFragmentBinding>() {
    /**
     * Both view models use the same factory with the current institution's org ID, which may be
     * null; the second one is scoped to the host activity, so it is shared with it.
     */
    private val viewModel: SearchViewModel by viewModels {
        ContactsHomeViewModelFactory(UserInfoDelegate.currentInstitution()?.orgID)
    }
    private val activityViewModel: MembersActivityViewModel by activityViewModels {
        ContactsHomeViewModelFactory(UserInfoDelegate.currentInstitution()?.orgID)
    }
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var adapter: DiffListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive recreation, so the initial search runs again for each new instance.
        val keyword = arguments?.getString(KEY_WORD)
        if (keyword != null) {
            viewModel.search(keyword)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.matchList.layoutManager = LinearLayoutManager(requireContext())
        val diffAdapter = DiffListAdapter()
        val matchItemAdapter = MatchItemAdapter()
        // Click handler for a match item: a person opens the card, a group its chat room
        val onItemClick: (MatchItem) -> Unit = {
            it.iD?.toLongOrNull().apply {
                // Inside apply, this is the parsed id and it is the item. A missing or non-numeric
                // id gives null, so the click does nothing; any other search type is also ignored.
                if (it.searchType == SearchType.Contacts.value) {
                    if (this != null) {
                        ContactsDelegate.launchUserCard(requireContext(), this)
                    }
                } else if (it.searchType == SearchType.Group.value) {
                    if (this != null) {
                        IMDelegator.enterChatroom(this)
                    }
                }
            }
        }
        matchItemAdapter.onItemClick = onItemClick
        diffAdapter.register(MatchItem::class.java, matchItemAdapter)
        adapter = diffAdapter
        binding!!.matchList.adapter = adapter

        // A keyword is emitted only after 200 ms pass with no newer one, so typing "abc" quickly
        // triggers one search, for "abc".
        val keywords = activityViewModel.searchTextFlow.debounce(KEYWORD_DEBOUNCE_TIME_MS)
        val keywordOwner = viewLifecycleOwner
        keywordOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, and
            // it ends with the view lifecycle.
            keywordOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                keywords.collect {
                    viewModel.search(it)
                }
            }
        }

        val results = viewModel.results
        val resultOwner = viewLifecycleOwner
        resultOwner.lifecycleScope.launch {
            resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                results.collect {
                    // Loading hides both the list and the empty view. Success hides the spinner
                    // and then shows either the empty status or the list. Any other state leaves
                    // the views unchanged.
                    when (it) {
                        is DataState.Loading -> {
                            UiUtils.setInvisible(binding!!.matchList)
                            UiUtils.setInvisible(binding!!.emptyView)
                            binding!!.loadingView.showLoading()
                        }
                        is DataState.Success -> {
                            binding!!.loadingView.hideLoading()
                            if (it.data.isEmpty()) {
                                UiUtils.setInvisible(binding!!.matchList)
                                UiUtils.setVisible(binding!!.emptyView)
                                binding!!.emptyView.setStatus(EmptyStatus.Status.STATUS_EMPTY)
                            } else {
                                UiUtils.setVisible(binding!!.matchList)
                                UiUtils.setInvisible(binding!!.emptyView)
                                // Hands the new list to the adapter's diff, replacing the
                                // displayed matches.
                                adapter.diff(it.data)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument key read only in onCreate for the initial search.
         */
        private const val KEY_WORD = "keyword"
        private const val KEYWORD_DEBOUNCE_TIME_MS = 200L
    }
}
