package contact.ui.friend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import com.zalvolia.android.ecp.model.FriendInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FriendsViewModel(
    private val repository: FriendsRepository
) : ViewModel() {

    private val applyCountState = MutableStateFlow(0)
    /**
     * Starts at 0, so observers see 0 before the repository answers.
     */
    val applyCount =
        applyCountState.asStateFlow()

    /**
     * Empty until the first load finishes, so collectors cannot tell "no friends" from "not loaded
     * yet".
     */
    private val friendsState = MutableStateFlow(emptyList<FriendInfo>())
    val friends = friendsState.asStateFlow()

    /**
     * Both loads start on construction and run concurrently. viewModelScope cancels them when the
     * model is cleared.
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
        viewModelScope.launch {
            val currentFriends = repository.getFriends()
            friendsState.value = currentFriends
        }
    }

    /**
     * get friend Apply count
     */
    private fun loadFriendApplyCount() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 6571).isSupported) return
        viewModelScope.launch {
            applyCountState.value = repository.getFriendApplyCount()
        }
    }
}
