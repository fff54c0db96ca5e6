package app.contact.picker.group

import app.contact.model.result.DataState
import app.contact.picker.group.PickerGroupsViewModel as GroupsPickerViewModel
import com.bytedance.rpc.RpcException
import contact.groups.GroupsLoadError
import contact.groups.GroupsLoadSuccess
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Starts the next page's load in the view model's scope, which outlives the fragment's view, unless
 * one is still running from the same cursor.
 */
fun GroupsPickerViewModel.launchLoadMore() {
    if (loadMoreJob?.isActive == true) return
    loadMoreJob = viewModelScope.launch { loadMore() }
}

suspend fun GroupsPickerViewModel.loadMore() {
    try {
        val resp = getUserGroupsResp()
        // The new page is appended to the current list; from a non-Success state it starts empty.
        val groups = (groupsState.value as? DataState.Success)?.data ?: emptyList()
        groupsState.emit(DataState.Success(groups + (resp.coreInfoList ?: emptyList())))
        refreshEvents.emit(GroupsLoadSuccess(resp.hasMore))
    } catch (e: RpcException) {
        refreshEvents.emit(GroupsLoadError(e))
    }
}
