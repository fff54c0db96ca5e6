/*
 * Re-emits the current search result as Success with the same user info and true as the second
 * argument, where search passes false.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend.add

import contact.search.SearchByPhoneViewModel as AddFriendViewModel
import contact.search.SearchUserByPhoneData
import com.airbnb.mvrx.Success

internal suspend fun AddFriendViewModel.onApplySuccess() {
  // If invoke() yields null, nothing is emitted.
  mutableResult.value.invoke()?.let {
    mutableResult.emit(Success(SearchUserByPhoneData(it.phoneToUserInfo, true)))
  }
}
