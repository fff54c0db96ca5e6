/*
 * Loads the picker's friend list: it sets Loading, sets the selected path to the address book plus
 * a fixed friends label, fetches the friends from the repository and publishes them as UserItem
 * values.
 */
package app.contact.picker.friend

import app.contact.model.item.UserItem
import app.contact.picker.friend.PickerFriendsViewModel as FriendsPickerViewModel
import app.contact.model.result.DataState
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getString

suspend fun FriendsPickerViewModel.loadFriends() {
    try {
        membersState.emit(DataState.Loading)
        selectedIds.emit(listOf(getString(R.string.address_book), "我的好友"))
        var userFriendResp = repository.getUserFriends()
        membersState.emit(DataState.Success(data = userFriendResp.map { UserItem(it) }))
    } catch (e: Exception) {
        // Any failure in the steps above becomes an Error state.
        membersState.emit(DataState.Error(e))
    }
}
