/*
 * Deletes a friend through the view model's repository and reports progress on its pending events
 * flow: Loading first, then Success(Unit) or Fail.
 */
package com.zalvolia.android.ecp.contact.impl.ui.infocard.setting

import com.airbnb.mvrx.Fail
import contact.ui.infocard.setting.listeners.FriendsViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success

suspend fun FriendsViewModel.deleteFriend(userId: Long){
    try {
        _pendingEvents.emit(Loading())
        friendsRepository.deleteFriend(userId)
        _pendingEvents.emit(Success(Unit))
    } catch (e: Exception) {
        _pendingEvents.emit(Fail(Exception(e), null))
    }
}
