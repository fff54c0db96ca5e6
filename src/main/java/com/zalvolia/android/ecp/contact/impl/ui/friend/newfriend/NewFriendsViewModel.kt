/*
 * Holds the friend application list for a screen, loaded once from the repository when the view
 * model is created, and lets the user agree to one entry. The list lives in a StateFlow, and
 * failure text goes out through a SharedFlow. agreeFriendApply marks the entry as loading, calls
 * the repository, then either stores the Agree status or clears loading and emits a message. Every
 * list change goes through updateFriendStatus.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.model.item.FriendApplyData
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import com.zalvolia.android.ecp.model.FriendApplyStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewFriendsViewModel(
    private val friendsRepository: FriendsRepository
) : ViewModel() {

    private val mutableFriends = MutableStateFlow<List<FriendApplyData>>(emptyList())
    val friends: StateFlow<List<FriendApplyData>> = mutableFriends.asStateFlow()

    /**
     * With no replay, a message emitted while nothing collects is dropped.
     */
    private val mutableMessages = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = mutableMessages.asSharedFlow()

    init {
        viewModelScope.launch {
            try {
                mutableFriends.emit(friendsRepository.getUserNewFriends())
            } catch (e: Exception) {
                // Keep the current list when loading fails.
                mutableMessages.emit("加载好友申请失败")
            }
        }
    }

    fun agreeFriendApply(applyId: Long) {
        viewModelScope.launch {
            try {
                // If applyId is not in the list, the entry is not marked, but the request still
                // runs.
                updateFriendStatus(applyId = applyId, isProcessing = true)
                val success = friendsRepository.updateFriendApply(applyId, FriendApplyStatus.Agree)
                if (success) {
                    updateFriendStatus(applyId, status = FriendApplyStatus.Agree)
                } else {
                    onApplyFailure(applyId)
                }
            } catch (e: Exception) {
                // A thrown exception takes the same path as a false result: loading is cleared and
                // the status is kept.
                onApplyFailure(applyId)
            }
        }
    }

    private suspend fun onApplyFailure(applyId: Long) {
        updateFriendStatus(applyId)
        mutableMessages.emit("接受申请失败")
    }

    private suspend fun updateFriendStatus(
        applyId: Long,
        status: FriendApplyStatus? = null,
        isProcessing: Boolean = false,
    ) {
        // The edit is made on a copy and a new list is emitted, so the StateFlow publishes the
        // changed entry.
        val snapshot = mutableFriends.value.toMutableList()
        val targetIndex = snapshot.indexOfFirst { it.applyId == applyId }
        if (targetIndex < 0) {
            return
        }
        val target = snapshot[targetIndex]
        // The entry stores the status's raw value, not the enum itself.
        val applyStatus = if (status != null) status.value else target.applyStatus
        // loading carries the in-flight flag: true while the request runs, and every call without
        // isProcessing clears it. A null status keeps the current applyStatus.
        snapshot[targetIndex] = target.copy(applyStatus = applyStatus, loading = isProcessing)
        mutableFriends.emit(snapshot)
    }

}
