package contact.search

import androidx.lifecycle.ViewModel
import app.common.async.Async
import app.common.async.Idle
import app.common.util.coroutine.CoroutineUtils
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchByPhoneViewModel(private val repository: FriendsRepository) : ViewModel() {
    
    /**
     * Starts as Idle so observers see no search in progress; only the read-only view below is
     * exposed.
     */
    private val mutableResult = MutableStateFlow<Async<SearchUserByPhoneData>>(Idle)
    val result: StateFlow<Async<SearchUserByPhoneData>> = CoroutineUtils.toReadOnlyFlow(mutableResult)
}
