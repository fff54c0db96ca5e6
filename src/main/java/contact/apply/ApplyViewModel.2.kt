package contact.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.async.Async
import app.common.util.coroutine.CoroutineUtils
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ApplyViewModel(private val repository: FriendsRepository) : ViewModel() {
    
    /**
     * Without replay, a result emitted while nothing collects is dropped.
     */
    private val sendEvents = MutableSharedFlow<Async<Unit>>()
    val sendEventsFlow: SharedFlow<Async<Unit>> = CoroutineUtils.toReadOnlySharedFlow(sendEvents)

    fun sendApply(userId: Long, reason: String?) {
        // Each call runs in its own coroutine, cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            sendEvents.emit(repository.sendApply(userId, reason))
        }
    }
}
