/*
 * Holds the friends screen's state: the friend list, the count of pending applications, and a
 * stream of messages, each exposed only through a read-only view. Construction starts both loads
 * at once in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package contact.ui.friend

import com.zalvolia.android.ecp.contact.impl.ui.friend.loadFriendApplyCount as loadApplyingCount
import com.zalvolia.android.ecp.contact.impl.ui.friend.loadFriends as loadSortedFriends
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import com.zalvolia.android.ecp.model.FriendInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FriendsViewModel(
    internal val repository: FriendsRepository
) : ViewModel() {

    /**
     * The count starts at 0 and the friend list starts empty until loading replaces them. As
     * StateFlows they keep only the latest value and skip emissions equal to the current one. They
     * are internal so code in this module can write them.
     */
    internal val applyCountState = MutableStateFlow(0)
    val applyCount =
        applyCountState.asStateFlow()

    internal val friendsState = MutableStateFlow(emptyList<FriendInfo>())
    val friends = friendsState.asStateFlow()

    /** Failures to show; with no replay, one is lost if nothing is collecting. */
    internal val messagesState = MutableSharedFlow<String>()
    val messages = messagesState.asSharedFlow()

    /**
     * This block must stay below the state fields. Kotlin runs initializers in textual order, and
     * launched work may start at once on viewModelScope's immediate main dispatcher.
     */
    init {
        loadFriends()
        loadFriendApplyCount()
    }

    /**
     * get initial list of friends
     */
    private fun loadFriends() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 6572).isSupported) return
        // When the proxy reports isSupported, the method returns early and no load is started.
        viewModelScope.launch {
            loadSortedFriends()
        }
    }

    /**
     * get friend Apply count
     */
    private fun loadFriendApplyCount() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 6571).isSupported) return
        viewModelScope.launch {
            loadApplyingCount()
        }
    }
}
