/*
 * Holds the shared logic of a Mavericks view model for a class's task detail list, and leaves
 * fetching and item accessors to subclasses. Public methods hand small action classes either to
 * setState, as reducers on ClassManagementDetailSubState, or to withState, where they read the
 * state and start work; Mavericks runs withState blocks after pending setState reducers. Loads run
 * as flows on Dispatchers.IO through execute, and each Job is kept in a field so a new request can
 * cancel the last one. The companion's reducers set listStatus, refresh and silent for the action
 * classes, and replaceMatchingItem patches one item from a status notice.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.impl.utils.ClassManagementTechTracker
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TaskRecordStat
import com.zalvolia.android.ecp.clazz.model.TaskRecordStatusNoticeMessage
import app.classmanagement.state.ClassManagementDetailSubState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class ClassManagementDetailSubViewModel<A : Any, B : Any, C : Any, D : Any, T : Any>(
        state: ClassManagementDetailSubState<A, B, C, D, T>) : MavericksViewModel<ClassManagementDetailSubState<A, B, C, D, T>>(state) {
    /**
     * Gives distinctItems its key; items that share a key, null included, keep only the first.
     */
    abstract fun getItemKey(item: T, strict: Boolean): String?

    abstract fun extractKey(item: B): String?

    abstract fun extractItems(item: A): List<T>?

    abstract fun hasMore(): Boolean

    /**
     * The running page load; FetchClassManagementTaskAction cancels it before starting the next
     * and stores the new Job here.
     */
    @JvmField
    var receiverTaskRecordsJob: Job? = null

    /**
     * Passed to ClassManagementTechTracker.finishScene by reportSceneSuccess.
     */
    @JvmField
    var techTrackContext: ClassManagementTechTracker.UniqueItem? = null

    // Stays true until the first scene success has been reported
    @Volatile
    @JvmField
    var sceneSuccessReported = true

    abstract suspend fun fetchTaskRecords(collector: FlowCollector<A>, taskType: Int?, taskRecordStatus: Int?, classId: Long)

    abstract suspend fun fetchClassItems(collector: FlowCollector<C>, classId: Long, recordId: Long)

    abstract suspend fun fetchDetailItems(collector: FlowCollector<D>, classId: Long, recordId: Long)

    abstract suspend fun fetchReceiverTaskRecords(collector: FlowCollector<B>, taskType: Int?, taskRecordStatus: Int?, classId: Long, cursor: String?, size: Int)

    abstract fun extractFlag(item: B): Boolean?

    abstract fun extractItemsFromB(item: B): List<T>?

    abstract fun getRecordId(item: T, strict: Boolean): Long?

    abstract fun cloneWithStatus(item: T, updateStatus: Int?): T?

    @JvmField
    var topTaskListJob: Job? = null

    @JvmField
    var refreshJob: Job? = null

    @JvmField
    var messageJob: Job? = null

    @JvmField
    var syncJob: Job? = null

    /**
     * Keeps the first item for each key in input order, returns null for null and the same list
     * for an empty one. Example: keys a, b, a, null, null keep the first, second and fourth items,
     * since all null keys count as one.
     */
    fun distinctItems(items: List<T>?, strict: Boolean): List<T>? {
        if (items == null) {
            return null
        }
        if (items.isEmpty()) {
            return items
        }
        val seen = LinkedHashSet<String?>()
        val distinctItems = mutableListOf<T>()
        for (item in items) {
            val key = item?.let { getItemKey(it, strict) }
            if (seen.contains(key).not()) {
                seen.add(key)
                distinctItems.add(item)
            }
        }
        return distinctItems
    }

    /**
     * A null list counts as empty, so two nulls or a null and an empty list give true; any item in
     * either list gives false.
     */
    fun bothListsEmpty(topTaskList: List<T>?, taskList: List<T>?) = (topTaskList?.isEmpty() != false) && (taskList?.isEmpty() != false)

    /**
     * One-entry cache holding the last original item and its clone. It is matched on item equality
     * and on the status the clone was made with.
     */
    @JvmField
    var lastCloneCache: Pair<T, T?>? = null

    /**
     * The status the cached clone was made with; the cache is reused only when it equals the
     * notice's status.
     */
    private var lastCloneStatus: Int? = null

    /**
     * Finds the first item whose strict record id, as a string, equals the notice's
     * receiverTaskRecordId and returns a copy of the list with that item swapped for its clone;
     * the receiver list itself is not changed. With no match, or a null clone, the same list comes
     * back.
     */
    internal fun List<T>.replaceMatchingItem(msg: TaskRecordStatusNoticeMessage?): List<T> {
        val matchedItem = this.withIndex().firstOrNull { (_, item) ->
            val currentReceiverId = item?.let { getRecordId(it, true)?.toString() }
            currentReceiverId == msg?.receiverTaskRecordId
        } ?: return this

        return matchedItem.value?.let { item ->
            val updateStatus = msg?.receiverStatus
            // The same item by equals with the same status reuses the cached clone instead of
            // calling cloneWithStatus again; a cached null clone is reused too and leaves the list
            // unchanged.
            val cloned = if (item == lastCloneCache?.first && updateStatus == lastCloneStatus) {
                lastCloneCache?.second.also {
                    LogDelegator.i("ClassManagementDetailSubViewModel", "getCloneFromCache: $item $it")
                }
            } else {
                // A miss replaces the one-entry cache, even when the clone is null.
                cloneWithStatus(item, updateStatus).also {
                    lastCloneCache = item to it
                    lastCloneStatus = updateStatus
                    LogDelegator.i("ClassManagementDetailSubViewModel", "getCloneFromCache2: $item $it $lastCloneCache")
                }
            }
            cloned
        }?.let { updatedItem ->
            toMutableList().also { it[matchedItem.index] = updatedItem }
        } ?: this
    }

    /**
     * Only the first call reports, with itemSource as the scene result; later calls do nothing.
     */
    fun reportSceneSuccess(itemSource: Int) {
        if (sceneSuccessReported) {
            sceneSuccessReported = false
            LogDelegator.i("ClassManagementDetailSubViewModel", "$this.onSceneSuccess 95: $itemSource")
            ClassManagementTechTracker.finishScene(techTrackContext) { it.put("class_management_scene_result", itemSource) }
        }
    }

    /** The class whose tasks the list shows. */
    fun setClassInfo(classInfo: ManagementClass) = setState(SetClassId(classInfo))

    /** The status the list is filtered by (the detail's filter). */
    fun changeStatus(status: Int?) = setState(ChangeStatusAction(status))

    /** The receivers' counts of the listed tasks, by task. */
    fun setReceiverCountMap(receiverCountMap: Map<Long, TaskRecordStat>) = setState(SetReceiverCountMap(receiverCountMap))

    /**
     * Only logs its arguments; no state changes.
     */
    fun onCreate(classId: String?, taskType: String?, taskRecordStatus: String?) {
        LogDelegator.i("ClassManagementDetailSubViewModel", "onCreate: $this $classId $taskType $taskRecordStatus")
    }

    /**
     * Loads the first page with the top list (isRefresh) or the next page. A refresh that is not
     * manual runs silently while items show.
     */
    fun fetchClassManagementTask(isRefresh: Boolean = true, isManual: Boolean = false, isShowRefreshing: Boolean? = true) {
        LogDelegator.i("ClassManagementDetailSubViewModel", "fetchClassManagementTask: $isRefresh $isManual $this")
        withState(FetchClassManagementTaskAction(isRefresh, isManual, this, isShowRefreshing))
    }

    /** A record's new status, as a task notice tells it: the lists show the record with it. */
    fun modifyRecordStatus(message: TaskRecordStatusNoticeMessage?) {
        message ?: return
        setState(ModifyRecordStatusMapper(this, message))
    }

    /** Asks how many records arrived after the first one the list shows. */
    fun getLatestTaskRecordCount() = withState(LatestTaskRecordCountAction(this))

    /** Forgets the count of new records (the list is about to show them). */
    fun resetLatestTaskRecordCount() = setState(ResetLatestTaskRecordCount())

    /** Pins the item (a sender's task, a receiver's record) to the top of the list. */
    fun topTaskRecord(taskRecord: T?) = withState(TopTaskRecord(this, taskRecord))

    /**
     * Reads the current state and hands it, with this view model, to UnTopTaskRecordAction.
     */
    fun unTopTaskRecord(taskRecord: T?) = withState(UnTopTaskRecordAction(this, taskRecord))

    /** Drops the record with this id from the lists. */
    fun updateTaskRecord(id: Long?) = setState(UpdateTaskRecordAction(this, id))

    /**
     * Reloads the pinned list for the current type, status and class; the call is dropped while a
     * pinned-list load is still Loading.
     */
    fun refreshTopTaskList() {
        withState { state ->
            LogDelegator.i("ClassManagementDetailSubViewModel", "refreshTopTaskList: $this")
            if (state.topTasksReq is Loading<*>) {
                return@withState
            }
            val job = topTaskListJob
            if (job != null && !job.isCancelled) {
                LogDelegator.i("ClassManagementDetailSubViewModel", "cancelRefreshTopTaskJob: $job")
                job.cancel()
            }
            val selectedType = state.taskType
            val selectedStatus = state.taskRecordStatus
            // A missing classInfo becomes -1, which sends RefreshTopTaskListErrorReducer without a
            // request.
            val classId = state.classInfo?.iD ?: -1L
            LogDelegator.i("ClassManagementDetailSubViewModel",
                    "refreshTopTaskList2: taskType: $selectedType , taskRecordStatus : $selectedStatus , classID : $classId $this")
            if (-1L == classId) {
                setState(RefreshTopTaskListErrorReducer(selectedStatus, classId))
                return@withState
            }
            // execute passes Loading and then the result to RefreshTopTaskListReducer, and the Job
            // is kept so the next call can cancel it.
            topTaskListJob = flow<A> { refreshTopTaskListCoroutine(this@ClassManagementDetailSubViewModel, this, selectedType, selectedStatus, classId) }
                    .flowOn(Dispatchers.IO)
                    .execute(reducer = RefreshTopTaskListReducer(this))
        }
    }

    companion object {
        /**
         * Reducer for a load in flight. A silent load (flag) only records refresh and silent,
         * keeping the request and listStatus. Otherwise the request is stored, noMoreData is reset
         * and listStatus becomes 4 when a next page loads under shown items, else 3: a first
         * refresh over empty lists gives 3, a next page under ten items gives 4.
         */
        @JvmStatic
        fun <A : Any, B : Any, C : Any, D : Any, T : Any> applyLoadingState(
                viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
                state: ClassManagementDetailSubState<A, B, C, D, T>,
                request: Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>, isRefresh: Boolean, flag: Boolean, isShowRefreshing: Boolean?
        ): ClassManagementDetailSubState<A, B, C, D, T> {
            if (flag) {
                return state.copy(refresh = isRefresh, silent = flag).also {
                    LogDelegator.i("ClassManagementDetailSubViewModel", "djmrepeat .loadingMessage 543: $state $it")
                }
            }
            var nextIndex = 3
            if ((isRefresh.not() || flag) && viewModel.bothListsEmpty(state.topTaskList, state.taskList).not()) {
                nextIndex = 4
            }
            return state.copy(classManagementTaskReq = request, listStatus = nextIndex, noMoreData = false, refresh = isRefresh, silent = flag, showRefreshing = isShowRefreshing).also {
                LogDelegator.i("ClassManagementDetailSubViewModel", "djmrepeat .loadingMessage 543: $state $it")
            }
        }

        /**
         * Reducer for a failed load; it first reports scene result 1, which counts only if nothing
         * was reported yet. When isError is true, only refresh and silent change and the items
         * stay. Otherwise the failure is stored, isFirstExecute is cleared and listStatus becomes
         * 6 when both lists are empty and listStatus was not 5, else 7: empty lists at 3 give 6,
         * shown items give 7.
         */
        @JvmStatic
        fun <A : Any, B : Any, C : Any, D : Any, T : Any> applyLoadFailed(
                viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
                state: ClassManagementDetailSubState<A, B, C, D, T>,
                throwable: Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>, isRefresh: Boolean, isError: Boolean
        ): ClassManagementDetailSubState<A, B, C, D, T> {
            viewModel.reportSceneSuccess(1)
            return if (isError) state.copy(refresh = isRefresh, silent = isError).also {
                LogDelegator.i("ClassManagementDetailSubViewModel", "djmrepeat: .loadMessageFailed 561: $state $it")
            } else {
                state.copy(classManagementTaskReq = throwable, listStatus = if (state.listStatus != 5 && viewModel.bothListsEmpty(state.topTaskList, state.taskList)) 6 else 7, refresh = isRefresh, silent = isError, isFirstExecute = false).also {
                    LogDelegator.i("ClassManagementDetailSubViewModel", "djmrepeat: .loadMessageFailed 561: $state $it")
                }
            }
        }

        /**
         * Sets listStatus 0 only when both lists are empty and the state already has noMoreData,
         * else 5, so noMoreData must be set before this call; empty lists with more pages to come
         * still give 5.
         */
        @JvmStatic
        fun <A : Any, B : Any, C : Any, D : Any, T : Any> withTaskLists(
                viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
                state: ClassManagementDetailSubState<A, B, C, D, T>,
                topTaskList: List<T>?,
                taskList: List<T>?
        ): ClassManagementDetailSubState<A, B, C, D, T> {
            return state.copy(listStatus = if (viewModel.bothListsEmpty(topTaskList, taskList) && state.noMoreData) 0 else 5, topTaskList = topTaskList, taskList = taskList)
        }

        /**
         * Forwards a reducer to the protected setState, so action classes outside this class can
         * change the state.
         */
        @JvmStatic
        fun <A : Any, B : Any, C : Any, D : Any, T : Any> runOnState(
                viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
                block: ClassManagementDetailSubState<A, B, C, D, T>.() -> ClassManagementDetailSubState<A, B, C, D, T>
        ) = viewModel.setState(block)

        // Lets the separate action classes reach the protected execute of the view model
        @JvmStatic
        fun <A : Any, B : Any, C : Any, D : Any, T : Any, V> executeFlow(
                viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
                source: Flow<V>,
                reducer: ClassManagementDetailSubState<A, B, C, D, T>.(Async<V>) -> ClassManagementDetailSubState<A, B, C, D, T>
        ): Job = with(viewModel) { source.execute(reducer = reducer) }
    }
}
