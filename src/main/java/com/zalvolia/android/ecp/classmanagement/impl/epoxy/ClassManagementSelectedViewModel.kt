/*
 * Keeps a list of class members and a multi-select delete mode in Mavericks state, turning load
 * results and delete results into new states. executeAllListState maps each load Async into a
 * listStatus code and a deduplicated list. executeDeleteListState removes the selected items and
 * leaves delete mode once deletion succeeds. Subclasses supply copyState, getUniqueKey and the
 * property references, and every transition here builds its new state through copyState. The
 * setters wrap their changes in setState, so each one reduces over the current state.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassMemberState
import app.support.utils.AppUtils.delegateLogBoolean
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator
import kotlinx.coroutines.Job
import java.util.Collections
import kotlin.reflect.KProperty1

/**
 * Type parameters are tied together by the state: A is the payload of allListReq, B of deleteReq,
 * and K the element type of allList and needDeleteList.
 */
abstract class ClassManagementSelectedViewModel<A : Any, B : Any, K, S : ClassMemberState<A, B, K>>(initialState: S) :
    MavericksViewModel<S>(initialState) {
    /**
     * 当前选中的条目
     */
    abstract val deleteSelection: KProperty1<S, Set<K>?>

    abstract val searchKey: KProperty1<S, String?>

    /**
     * 是否显示删除
     */
    abstract val showDelete: KProperty1<S, Boolean>
    abstract val deleteRequest: KProperty1<S, Async<B>>

    /**
     * Handles kept so cancelListJob and cancelDeleteJob can stop a running request; both stay null
     * until something assigns them.
     */
    var listJob: Job? = null
    var deleteJob: Job? = null

    /**
     * Every default reads the current state's field, so callers name only the fields they change
     * and everything else carries over.
     */
    abstract fun copyState(
        state: S,
        allListReq: Async<A> = state.allListReq,
        listStatus: Int = state.listStatus,
        allList: List<K>? = state.allList,
        needDeleteList: Set<K>? = state.needDeleteList,
        searchKey: String? = state.searchKey,
        deleteReq: Async<B> = state.deleteReq,
        isShowDelete: Boolean = state.showDelete,
        isSilentLoading: Boolean = state.silentLoading
    ): S

    /**
     * String identity used when deduplicating a loaded list; two items with equal keys count as
     * one.
     */
    abstract fun getUniqueKey(key: K): String

    fun cancelListJob() {
        // The isCancelled check skips jobs that are already cancelled, so they are not logged or
        // cancelled a second time.
        listJob?.apply {
            if (!isCancelled) {
                LogDelegator.i(TAG, "cancelAllListJob: $this")
                cancel()
            }
        }
    }

    fun cancelDeleteJob() {
        deleteJob?.apply {
            if (!isCancelled) {
                LogDelegator.i(TAG, "cancelDeleteJob: $this")
                cancel()
            }
        }
    }

    /**
     * Leaving delete mode drops the selection to null, while entering it keeps whatever selection
     * already exists.
     */
    fun withShowDelete(state: S, showDelete: Boolean): S {
        delegateLogBoolean(showDelete, "getShowDeleteState: ", LogDelegator, TAG)
        return copyState(
            state,
            isShowDelete = showDelete,
            needDeleteList = if (showDelete) state.needDeleteList else null,
        )
    }

    fun isListEmptyOrNull(list: List<K>?): Boolean {
        return list.isNullOrEmpty()
    }

    /**
     * A failed or reloading request still counts as displayable when an earlier list with items is
     * present.
     */
    fun isReadyToDisplay(state: S): Boolean {
        return state.allListReq is Success || !isListEmptyOrNull(state.allList)
    }

    fun executeAllListState(
        state: S,
        result: Async<A>,
        isSilentLoading: Boolean,
        modify: (S) -> S = { it }
    ): S {
        // Async has exactly these four subclasses, so every result lands in one branch.
        return when (result) {
            is Uninitialized, is Loading -> {
                applyLoadingResult(state, result, isSilentLoading).also {
                    LogDelegator.i(TAG, "djmrepeat .loading 543: $it")
                }
            }
            is Fail -> applyLoadFailed(state, result, isSilentLoading)
            is Success -> {
                applyLoadSuccess(state, result, isSilentLoading, modify).also {
                    LogDelegator.i(TAG, "djmrepeat .success 543: $it")
                }
            }
        }
    }

    protected fun applyLoadingResult(
        state: S,
        result: Async<A>,
        isSilentLoading: Boolean,
    ): S {
        // A silent load leaves allListReq and listStatus untouched, so the current list and status
        // stay in place while only the flag turns on.
        return if (isSilentLoading) {
            copyState(state, isSilentLoading = true)
        } else {
            copyState(
                state,
                allListReq = result,
                // 3: loading without a list yet, 4: loading over an existing list
                listStatus = if (isListEmptyOrNull(state.allList)) {
                    3
                } else {
                    4
                },
                isSilentLoading = false,
            )
        }
    }

    fun applyLoadFailed(
        state: S,
        result: Async<A>,
        isSilentLoading: Boolean
    ): S {
        // A silent failure only clears the flag and keeps the previous request and status;
        // otherwise a prior status of 5 yields 7 even if the list is empty.
        return if (isSilentLoading) {
            copyState(state, isSilentLoading = false)
        } else {
            copyState(
                state,
                allListReq = result,
                // 6: failed without a list, 7: failed otherwise
                listStatus = if (state.listStatus != 5 &&
                    isListEmptyOrNull(state.allList)
                ) {
                    6
                } else {
                    7
                },
                isSilentLoading = false
            )
        }.also {
            LogDelegator.i(TAG, "djmrepeat: .loadFailed 561: $it")
        }
    }

    protected fun applyLoadSuccess(
        state: S,
        result: Async<A>,
        isSilentLoading: Boolean,
        modify: (S) -> S,
    ): S {
        // invoke() yields the payload for Success; a null payload leaves the list null, which
        // gives status 0.
        val allResult = result.invoke()
        var nonNullList: List<K>? = allResult?.let { state.extractMembers(it) }
        val nullOrEmpty = isListEmptyOrNull(nonNullList)
        // 0: empty list, 5: non-empty list
        val status = if (nullOrEmpty) 0 else 5
        nonNullList = nonNullList?.let {
            if (it.isEmpty()) {
                it
            } else {
                // 去重
                val uniqueMap = mutableSetOf<String>()
                // Keeps the first item for each unique key in its original order, e.g. items with
                // keys a, b, a become the first a followed by b.
                ArrayList<K>().also { cIds ->
                    for (info in it) {
                        val uniKey = getUniqueKey(info)
                        if (!uniqueMap.contains(uniKey)) {
                            uniqueMap.add(uniKey)
                            cIds.add(info)
                        }
                    }
                }
            }
        }

        // modify runs on the fully built state, so callers can adjust it after allList and
        // listStatus are set.
        return modify(
            copyState(
                state,
                allListReq = result,
                listStatus = status,
                allList = nonNullList,
                isSilentLoading = false
            )
        )
    }

    fun executeDeleteListState(
        state: S,
        result: Async<B>,
        postload: (S, Set<K>?) -> S = { s, _ ->
            s
        }
    ): S {
        return when {
            // Loading and failure only record the request, leaving the list and the selection as
            // they are.
            result is Uninitialized || result is Loading -> {
                // mark delete state is loading
                copyState(state, deleteReq = result)
            }
            result is Fail -> {
                // mark loadFailed
                copyState(state, deleteReq = result)
            }
            result is Success -> {
                // delete from alllist
                val allList = state.allList?.toMutableList()
                // remove relies on equals and drops the first matching element for each selected
                // id; ids that are not in the list are ignored.
                state.needDeleteList?.forEach { id ->
                    allList?.remove(id)
                }
                // disable showDelete
                copyState(
                    withShowDelete(state, false),
                    allList = allList,
                    needDeleteList = mutableSetOf(),
                    deleteReq = result
                ).let {
                    // postload receives the selection from before the clear, so it can see which
                    // items were deleted.
                    postload(it, state.needDeleteList)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * add with needClear replaces the selection with the single item, add alone extends it, and a
     * removal on a null selection leaves it null.
     */
    fun modifyNeedDeleteList(info: K, add: Boolean, needClear: Boolean) {
        setState {
            LogDelegator.i(TAG, "modifyNeedDeleteList: $info")
            val needDeleteList = when {
                add && needClear -> {
                    // The singleton set is immutable, and later additions copy it with
                    // toMutableSet before changing it.
                    Collections.singleton(info)
                }
                add -> {
                    (this.needDeleteList?.toMutableSet() ?: mutableSetOf()).apply {
                        add(info)
                    }
                }
                else -> {
                    this.needDeleteList?.toMutableSet()?.apply {
                        remove(info)
                    }
                }
            }
            copyState(this, needDeleteList = needDeleteList)
        }
    }

    fun setShowDelete(showDelete: Boolean) {
        setState {
            delegateLogBoolean(showDelete, "showDelete: ", LogDelegator, TAG)
            withShowDelete(this, showDelete)
        }
    }

    fun isDeleteEnabled(
        state: S
    ): Boolean {
        // True when a silent reload runs over displayable content, or when a non-silent load has
        // stored Loading as allListReq.
        return (isReadyToDisplay(state) && state.silentLoading) ||
            state.allListReq is Loading
    }

    fun setSearchKey(searchKey: String?) {
        setState {
            LogDelegator.i(TAG, "setSearchKey: $searchKey")
            copyState(this, searchKey = searchKey)
        }
    }

    fun removeInfoFromAllList(
        info: K
    ) {
        // The status is recomputed as 0 when the list becomes empty, and 5 otherwise.
        setState {
            LogDelegator.i(TAG, "removeInfoFromAllList: $info")
            // delete from alllist
            val list = allList?.toMutableList()
            // Only the first equal element is removed; if allList is null it stays null and the
            // status becomes 0.
            list?.remove(info)
            val listState =
                if (isListEmptyOrNull(list)) 0 else 5
            copyState(this, listStatus = listState, allList = list)
        }
    }

    companion object {
        const val TAG = "ClassManagementSelectedViewModel"
    }
}
