/*
 * View model holding the phone search result as an async state flow that starts uninitialized;
 * code in the module writes through the mutable flow, and others see only the read-only view.
 */
package contact.search

import androidx.lifecycle.ViewModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized as Idle
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchByPhoneViewModel(internal val repository: FriendsRepository) : ViewModel() {
    
    internal val mutableResult = MutableStateFlow<Async<SearchUserByPhoneData?>>(Idle)
    val result: StateFlow<Async<SearchUserByPhoneData?>> = mutableResult.asStateFlow()
}
