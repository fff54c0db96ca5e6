package com.zalvolia.android.ecp.contact.impl.ui.infocard.setting

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success

suspend fun FriendsViewModel.deleteFriend(userId: Long){
    try {
        pendingEvents.emit(Loading())
        friendsRepository.deleteFriend(userId)
        pendingEvents.emit(Success(Unit))
    } catch (e: Exception) {
        // Any repository failure ends the Loading state with Fail rather than propagating.
        pendingEvents.emit(Fail(Exception(e), null))
    }
}
