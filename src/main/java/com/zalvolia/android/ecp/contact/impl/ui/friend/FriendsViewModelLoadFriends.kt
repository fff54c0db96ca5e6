/*
 * Loads the friends, rewrites each one's index letter in place, sorts them with a comparator given
 * "#" and emits the list; other failures are logged and emitted as a message.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend

import android.util.Log
import contact.ui.friend.FriendNameComparator
import contact.ui.friend.FriendsViewModel

internal suspend fun FriendsViewModel.loadFriends() {
  try {
    val friends = repository.getUserFriends().map {
      // A null, blank or non-letter first character becomes "#", so "3abc" gives "#" while "zh"
      // later becomes "ZH".
      if(it.nameFirstPinyin.isNullOrBlank() || !it.nameFirstPinyin!!.first().isLetter()){
        it.nameFirstPinyin = "#"
      }
      it.nameFirstPinyin = it.nameFirstPinyin!!.uppercase()
      it
    }
    friendsState.emit(friends.sortedWith(FriendNameComparator("#")))
  }catch (e: Exception){
    // Cancellation is rethrown so it is not reported as a load failure.
    if (e is kotlin.coroutines.cancellation.CancellationException) throw e
    Log.e("FriendsViewModel", "Failed to load friends", e)
    messagesState.emit("加载好友失败")
  }
}
