/*
 * Shows search results for one search tab as an Epoxy list built from two Mavericks view models:
 * the fragment-scoped SearchListViewModel holds the request status, the typed items, the per-type
 * itemMap and hasMore, and the activity-scoped SearchKeyViewModel holds the keyword history. When
 * there is no data, the controller shows a history, tip, loading or error placeholder chosen by
 * the request state. Otherwise it shows rows for the fragment's searchType, or grouped sections
 * when searchType is null, and then a load-more footer. search() stores searchKey and starts a
 * fresh fetch, and the controller reads that key when it binds rows. Row taps lead to
 * openChatroom, which opens IM conversations through IMDelegator using ids parsed from each item's
 * ext JSON.
 */
package com.zalvolia.android.ecp.search.impl

import android.os.Bundle
import android.view.View
import app.search.pager.ClearHistoryClickListener
import app.search.pager.LoadMoreModelBoundListener
import app.search.pager.MatchItemClickListener
import app.search.pager.MatchItemOpenListener
import app.search.pager.MatchItemTapListener
import app.search.pager.SearchMoreClickListener
import app.search.pager.history.SearchListState
import app.search.contact.EmptySpaceViewModel
import app.search.contact.SearchContactItemViewModel
import app.search.contact.SearchGroupContainerViewModel
import app.search.contact.SearchGroupItemViewModel
import app.search.contact.SearchHistoryEpoxyModel
import app.search.contact.SearchMessageItemViewModel
import app.search.pager.result.Failure
import app.search.pager.result.FakeLoading
import app.search.pager.result.Idle
import app.search.pager.result.Loading
import app.search.pager.result.Success
import app.epoxy.CommonEmptyViewModel
import app.animation.toJsonSafe
import app.ui.model.LightLoadingModel
import app.ui.model.LoadMoreViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.simpleController
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMDelegator
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.SearchType
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyViewModel
import com.zalvolia.android.ecp.search.impl.vm.SearchListViewModel
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import org.json.JSONObject

/**
 * Each instance shows one tab. A null viewModel.searchType means the mixed tab that reads itemMap,
 * and any other value means a single-type tab that reads items.
 */
class AllTypeSearchFragment :
    ExMavericksBaseFragment(R.layout.search_list_fragment) {

    /**
     * The keyword last passed to search(). It is null or empty after a cleared search, is compared
     * against to skip repeat searches, and is sent again to fetchNextPage when the footer retries.
     */
    var searchKey: String? = null

    /**
     * Scoped to the activity, so every tab in the same SearchActivity reads and saves the same
     * keyword history.
     */
    val searchKeyViewModel: SearchKeyViewModel by activityViewModel()

    // 以 fragment 实例区分，每个 fragment 持有独立的列表 ViewModel
    private val viewModel: SearchListViewModel by fragmentViewModel(keyFactory = { hashCode().toString() })
    /**
     * Public read-only handle that returns the same fragment-scoped instance as viewModel.
     */
    val searchListViewModel: SearchListViewModel get() = viewModel

    /**
     * Each build adds exactly one placeholder when isEmptyData is true. Otherwise it adds the rows
     * for contentType followed by a single load-more footer, so the footer never appears on an
     * empty list.
     */
    override fun createEpoxyController(): MavericksEpoxyController {
        return simpleController(
            viewModel, searchKeyViewModel
        ) { searchListState, keywordState ->

            LogDelegator.d("AllTypeSearchFragment", "simpleController state=${searchListState.request}, ${searchListState.itemMap}，searchKey=$searchKey")
            // The typed tabs read searchListState.items, and only the null-type tab reads itemMap.
            val contentType = viewModel.searchType
            val itemMap = searchListState.itemMap
            val items = searchListState.items
            val request = searchListState.request
            // For the null-type tab, a null itemMap makes the safe-call chain yield null, and null
            // != false counts as empty. For example, {Contacts: [], Group: []} gives all == true,
            // which is also empty. The tab has data only when at least one list is non-empty.
            val isEmptyData = (contentType == null && itemMap?.values?.all { it.isNullOrEmpty() } != false) ||
                (contentType != null && items.isNullOrEmpty())

            if (isEmptyData) {
                when (request) {
                    is Idle -> {
                        val keywords = keywordState.keywordList
                        // With no saved keywords, the tip text depends on the tab. For example, a
                        // Group tab shows search_empty_groups_tips.
                        if (keywords.isNullOrEmpty()) {
                            val emptyTips = when (viewModel.searchType) {
                                SearchType.Contacts -> R.string.search_empty_contacts_tips
                                SearchType.Group -> R.string.search_empty_groups_tips
                                SearchType.Global_Msg -> R.string.search_empty_message_tips
                                else -> R.string.search_empty_tips
                            }

                            CommonEmptyViewModel().apply {
                                setIdText("loadingView")
                                setStatus(EmptyStatus.Status.SEARCH)
                                setEmptyText(emptyTips)
                            }.also {
                                add(it)
                            }
                        } else {
                            SearchHistoryEpoxyModel().apply {
                                // The id includes the keyword list's hashCode, so a changed
                                // history list produces a different model id.
                                setSequenceId("searchHistory_${keywords.hashCode()}")
                                setKeywords(keywords)
                                setClickListener(ClearHistoryClickListener(this@AllTypeSearchFragment))
                                // Tapping a history keyword writes it into the activity's search
                                // box and moves the cursor to its end. The cast throws if the host
                                // activity is not a SearchActivity.
                                setOnKeywordChanged { key: String ->
                                    (activity as SearchActivity).apply {
                                        getBinding().searchEditText.setText(key)
                                        getBinding().searchEditText.setSelection(key.length)
                                    }
                                }
                            }.also {
                                add(it)
                            }
                        }
                    }
                    is Success -> {
                        // 全量空布局
                        CommonEmptyViewModel().apply {
                            // This branch is reached when the request succeeded but returned
                            // nothing to show.
                            setIdText("SuccessEmptyView")
                            setStatus(EmptyStatus.Status.STATUS_EMPTY)
                            setEmptyText(R.string.search_result_empty_message)
                        }.also {
                            add(it)
                        }
                    }
                    is FakeLoading, is Loading -> {
                        LightLoadingModel().apply {
                            id("loadingView")
                            setPosition(R.string.search_ing)
                        }.also {
                            add(it)
                        }
                    }
                    is Failure -> {
                        CommonEmptyViewModel().apply {
                            setIdNumber(R.id.ecp_common_ui_error_page.toLong())
                            setEmptyText(R.string.ui_empty_net_error)
                            setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
                            // The image size is 120 dp times getScale(), rounded to pixels by
                            // adding 0.5 before truncating. For example, at density 3 and scale 1,
                            // 360.5 becomes 360 px.
                            setEmptyImageSize((AppConfigDelegate.getContext().resources.displayMetrics.density * 120 * getScale() + 0.5f).toInt())
                            // The retry button on the error page goes through
                            // SearchMoreClickListener with this fragment.
                            setRetryListener(SearchMoreClickListener(this@AllTypeSearchFragment))
                        }.also {
                            add(it)
                        }
                    }
                }
            } else {
                // Every typed tab starts with a spacer row before its items.
                when (contentType) {
                    SearchType.Contacts -> {
                        EmptySpaceViewModel().apply {
                            id("emptySpaceView")
                        }.also {
                            add(it)
                        }
                        items?.forEach { item ->
                            SearchContactItemViewModel().apply {
                                // The item's iD is the model id, so rows keep their identity
                                // across rebuilds.
                                id(item.iD)
                                // The current keyword is handed to each contact row together with
                                // its item.
                                withTitle(searchKey)
                                withMatchItem(item)
                                withClickListener(MatchItemClickListener(this@AllTypeSearchFragment, item))
                                add(this)
                            }
                        }
                    }
                    SearchType.Group -> {
                        EmptySpaceViewModel().apply {
                            id("emptySpaceView")
                        }.also {
                            add(it)
                        }

                        items?.forEach { matchItem: MatchItem ->
                            LogDelegator.d("AllTypeSearchFragment", "matchItem11111111=${matchItem.iD}")
                            SearchGroupItemViewModel().apply {
                                id(matchItem.iD)
                                setKeyWord(searchKey)
                                setItem(matchItem)
                                setClickListener(MatchItemOpenListener(this@AllTypeSearchFragment, matchItem))
                                add(this)
                            }
                        }
                    }
                    SearchType.Global_Msg -> {
                        EmptySpaceViewModel().apply {
                            id("emptySpaceView")
                        }.also {
                            add(it)
                        }

                        items?.forEach { matchItem: MatchItem ->
                            LogDelegator.d("AllTypeSearchFragment", "matchItem11111111=${matchItem.toJsonSafe()}")
                            SearchMessageItemViewModel().apply {
                                // Message rows are keyed through setSequenceId instead of id().
                                setSequenceId(matchItem.iD)
                                setItem(matchItem)
                                setClickListener(MatchItemTapListener(this@AllTypeSearchFragment, matchItem))
                                add(this)
                            }
                        }
                    }
                    else -> {
                        // When contentType is null, reaching here means isEmptyData found a
                        // non-empty list, so itemMap cannot be null on that path.
                        itemMap!!.forEach { (first, second) ->
                            if (second.isNotEmpty()) {
                                SearchGroupContainerViewModel().apply {
                                    withGroupId(first.toString())
                                    setSearchType(first)
                                    setKeyWord(searchKey)
                                    setDataList(second)
                                    // The current keyword is saved to history before the chat
                                    // opens, so tapping a result also records the search.
                                    setOnItemClick { item ->
                                        searchKeyViewModel.saveSearchKey(searchKey)
                                        openChatroom(item)
                                    }
                                    // An index-change key moves the host ViewPager2, with
                                    // animation, to the matching tab. The loop below keeps
                                    // overwriting index, so the last match wins.
                                    setOnIndexChanged { key ->
                                        (requireActivity() as SearchActivity).apply {
                                            // 取最后一个匹配的 tab，没有匹配时为第 0 个
                                            var index = 0
                                            tabs.forEachIndexed { position, tab ->
                                                if (tab.tabId == key) {
                                                    index = position
                                                }
                                            }
                                            getBinding().viewPager2.setCurrentItem(index, true)
                                        }
                                    }
                                    add(this)
                                }
                            }
                        }
                    }
                }
                // The footer state is rebuilt from this build's request. For example, a Success
                // with hasMore false passes 2, the "all results shown" text and false, while a
                // Success with hasMore true passes an empty text.
                LoadMoreViewModel().apply {
                    setStringId("loadMoreView")

                    setLoadMoreListener(
                        when (request) {
                            // 加载成功，没有更多数据时提示已展示全部
                            is Success -> LoadMoreView.LoadMoreState(
                                2,
                                if (!searchListState.hasMore) {
                                    "已展示全部结果"
                                } else {
                                    ""
                                },
                                searchListState.hasMore
                            )
                            // 加载失败，支持点击重试
                            is Failure -> LoadMoreView.LoadMoreState(3)
                            else -> LoadMoreView.LoadMoreState(1, "")
                        }
                    )

                    // Taps act only after a failed page: they refetch with the stored searchKey,
                    // without the flag that search() passes. In every other state a tap does
                    // nothing.
                    setOnClick {
                        if (searchListState.request is Failure) {
                            viewModel.fetchNextPage(searchKey)
                        }
                    }
                    // The bound listener receives the state snapshot from this build, not a later
                    // one.
                    setOnBound(LoadMoreModelBoundListener(searchListState, this@AllTypeSearchFragment))
                }.also { viewMode ->
                    add(viewMode)
                }

            }
        }
    }

    /**
     * Dispatches on the item's numeric searchType. Contacts open a one-to-one conversation from
     * iD. Group results enter the chat by its short and long ids from ext. Everything else enters
     * at a message index. Non-numeric ids, malformed ext JSON, or missing keys (optString returns
     * "" and toLong rejects it) make this throw.
     */
    fun openChatroom(matchItem: MatchItem) {
        LogDelegator.d("AllTypeSearchFragment", "enterChatroom ${matchItem.ext}, ${matchItem.iD}")
        when (matchItem.searchType) {
            SearchType.Contacts.value -> {
                // The contact's iD must be a numeric string, because it is used as the peer id.
                IMDelegator.createSingleConversation(matchItem.iD.toLong())
            }
            SearchType.Group.value -> {
                // Group items carry both conversation ids inside ext, and only the short id is
                // converted to a number.
                val ext = JSONObject(matchItem.ext)
                val conversationId = ext.optString("conversation_id")
                val conversationShortId = ext.optString("conversation_short_id")
                IMDelegator.enterChatroom(
                    conversationShortId.toLong(),
                    conversationId
                )
            }
            else -> {
                // Message results reuse the short id and add index_in_conversation, so the chat
                // opens at that message.
                val ext = JSONObject(matchItem.ext)
                val conversationShortId = ext.optString("conversation_short_id")
                val messageIndex = ext.optString("index_in_conversation")

                IMDelegator.enterChatroom(
                    conversationShortId.toLong(),
                    msgIndex = messageIndex.toLong()
                )
            }
        }
    }

    /**
     * Example: search("ab") fetches, and a second search("ab") is ignored. search("") then resets
     * searchKey, so a following search("ab") fetches again.
     */
    fun search(key: String?) {
        // A cleared keyword stores the null or empty key and calls checkEnterInitState instead of
        // fetching.
        if (key.isNullOrEmpty()) {
            searchKey = key
            viewModel.checkEnterInitState()
            return
        }
        if (key == searchKey) {
            return
        }
        // searchKey is updated before the fetch, so rows built from the new results use the new
        // keyword.
        searchKey = key
        // The true flag separates a new search from the footer retry, which calls without it.
        viewModel.fetchNextPage(key, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the null-type tab watches itemMap. It uses the border colour behind the list when
        // any group has items and white when none do.
        if (viewModel.searchType == null) {
            viewModel.onEach(
                SearchListState::itemMap
            ) { itemMap ->
                val hasData = itemMap?.any { !it.value.isNullOrEmpty() } ?: false
                // The RecyclerView is looked up again on every itemMap change, using the
                // fragment's current view.
                val recyclerView = requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView)
                if (hasData) {
                    recyclerView.setBackgroundColor(getColor(R.color.ecp_common_border_1))
                } else {
                    recyclerView.setBackgroundColor(getColor(R.color.white))
                }
            }
        }
    }
}
