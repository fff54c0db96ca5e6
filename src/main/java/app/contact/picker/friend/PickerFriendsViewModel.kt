/*
 * Holds the friend picker's state: the selected ids, exposed as nameFlow, and the member list,
 * exposed as members. Loading starts as soon as the view model is built.
 */
package app.contact.picker.friend

import app.contact.picker.friend.loadFriends as loadUserFriends
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.model.item.UserItem
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import app.contact.model.result.DataState
import contact.ui.state.MemberListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PickerFriendsViewModel(val repository: FriendsRepository) : ViewModel(), MemberListState<UserItem> {

        val selectedIds = MutableStateFlow<List<String>>(listOf())
        override val nameFlow: Flow<List<String>> = selectedIds

        /**
         * Starts at Loading, so observers see a loading state until a new value replaces it.
         */
        val membersState = MutableStateFlow<DataState<List<UserItem>>>(DataState.Loading)
        override val members: StateFlow<DataState<List<UserItem>>> = membersState

        init {
            loadFriends()
        }

        private fun loadFriends() {
            // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
            viewModelScope.launch {
                loadUserFriends()
            }
        }
}
