/*
 * Loads the first page of groups: it sets the selected path, publishes Loading, fetches a page and
 * publishes its groups, or an empty list when the page has none.
 */
package app.contact.picker.group

import app.contact.model.result.DataState
import app.contact.picker.group.PickerGroupsViewModel as GroupsPickerViewModel
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getString
import contact.groups.GroupsLoadSuccess

suspend fun GroupsPickerViewModel.loadInitialData() {
    try {
        selectedIdsState.emit(listOf(getString(R.string.address_book), "我的群组"))
        groupsState.emit(DataState.Loading)
        val resp = getUserGroupsResp()
        groupsState.emit(DataState.Success(resp.coreInfoList ?: emptyList()))
        // A single page ends the list, so listeners are told now that no more follow; otherwise
        // loadMore reports each later page.
        if (!resp.hasMore) {
            refreshEvents.emit(GroupsLoadSuccess(false))
        }
    } catch (e: Exception) {
        groupsState.emit(DataState.Error(e))
    }
}
