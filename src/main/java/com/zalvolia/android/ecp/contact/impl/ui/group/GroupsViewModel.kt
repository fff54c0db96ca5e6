/*
 * Loads a paged list of the user's groups filtered by a role option taken from saved state. state
 * holds Loading, Error, or Success with every page fetched so far. events carries pagination
 * outcomes separately, so list content and load-more feedback reach the UI independently. The
 * first page is requested on construction, and loadMore then continues from the stored cursor.
 */
package com.zalvolia.android.ecp.contact.impl.ui.group

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.model.result.DataState
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GroupRoleOption
import contact.groups.GroupsLoadError
import contact.groups.GroupsLoadState
import contact.groups.GroupsLoadSuccess
import contact.user.api.UserGroupRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GroupsViewModel(
    handle: SavedStateHandle,
    private val repository: UserGroupRepository
) : ViewModel() {

    /**
     * The !! means creating this ViewModel without a "key_groups_type" entry throws
     * NullPointerException; this value filters every request.
     */
    private val groupType: GroupRoleOption = handle.get<GroupRoleOption>("key_groups_type")!!
    /**
     * Each successful response replaces this with its nextCursor, so the next request starts where
     * the previous page ended.
     */
    private var cursor = 0L
    private val pageSize = 20L
    private var loadMoreJob: Job? = null


    private val _state = MutableStateFlow<DataState<List<ConversationCoreInfo>>>(DataState.Loading)
    val state = _state.asStateFlow()

    // 分页事件
    private val _events = MutableSharedFlow<GroupsLoadState>()
    /**
     * There is no replay, so an event emitted while nothing collects is dropped rather than
     * queued.
     */
    val events = _events.asSharedFlow()

    init {
        loadInitialData()
    }

    fun loadInitialData() {
        viewModelScope.launch {
            try {
                _state.emit(DataState.Loading)
                val resp = repository.getUserGroups(groupType,cursor, pageSize)
                cursor = resp.nextCursor
                _state.emit(DataState.Success(resp.coreInfoList.orEmpty()))

                // 处理hasMore
                if (!resp.hasMore) _events.emit(GroupsLoadSuccess(hasMore = false))
            } catch (e: Exception) {
                _state.emit(DataState.Error(e))
            }
        }
    }

    fun loadMore() {
        // Returns early while a page request is still running, so the same cursor is not fetched
        // and appended twice.
        if (loadMoreJob?.isActive == true) return
        loadMoreJob = viewModelScope.launch {
            try {
                val resp = repository.getUserGroups(groupType,cursor, pageSize)
                cursor = resp.nextCursor
                // If the state is not Success, such as Loading or Error, the new page becomes the
                // whole list. For example, 20 shown items plus 15 returned gives 35.
                val currentData = (_state.value as? DataState.Success)?.data ?: emptyList()
                _state.emit(DataState.Success(currentData + resp.coreInfoList.orEmpty()))
                _events.emit(GroupsLoadSuccess(hasMore = resp.hasMore))
            } catch (e: RpcException) {
                _events.emit(GroupsLoadError(e))
            }
        }
    }
}
