/*
 * Counts the user's new-friend entries whose status equals Applying and emits that count.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend

import contact.ui.friend.FriendsViewModel

import com.zalvolia.android.ecp.model.FriendApplyStatus

internal suspend fun FriendsViewModel.loadFriendApplyCount() {
  try {
    val applyData = repository.getUserNewFriends().filter {
      it.applyStatus == FriendApplyStatus.Applying.value
    }
    // An empty or fully filtered list still emits 0.
    applyCountState.emit(applyData.size)
  }catch (e: Exception){
    //do nothing
  }

}
