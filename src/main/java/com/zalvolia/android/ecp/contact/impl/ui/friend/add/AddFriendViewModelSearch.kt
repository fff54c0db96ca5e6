/*
 * Emits Loading, then the outcome of the phone search as Success or Fail.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend.add

import contact.search.SearchByPhoneViewModel as AddFriendViewModel
import contact.search.SearchUserByPhoneData
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success

internal suspend fun AddFriendViewModel.search(phone: String){
  // Observers see Loading while the repository call suspends.
  mutableResult.emit(Loading())
  try {
    val userInfo = repository.searchUserByPhone(phone)
    // A null user skips the let, so Success carries null; a found user is wrapped with false.
    mutableResult.emit(Success(userInfo?.let { SearchUserByPhoneData(userInfo, false) }))
  }catch (e: Exception){
    // A failed search is reported as Fail, distinct from no match.
    mutableResult.emit(Fail(e))
  }
}
