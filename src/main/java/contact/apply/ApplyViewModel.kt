/*
 * Sends a friend application through the repository and reports progress as Async events on a
 * shared flow: Loading first, then Success or Fail. A null message is sent as an empty string. The
 * flow has no replay, so only collectors subscribed when an event is emitted receive it.
 */
package contact.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ApplyViewModel(private val repository: FriendsRepository) : ViewModel() {
    private val sendEvents = MutableSharedFlow<Async<Unit>>()
    val sendEventsFlow: SharedFlow<Async<Unit>> = sendEvents.asSharedFlow()

    fun sendApply(targetUserId: Long, text: String?) {
        viewModelScope.launch {
            try {
                sendEvents.emit(Loading())
                val isSendSuccess = repository.applyAddFriend(targetUserId, text.orEmpty())
                if (isSendSuccess) {
                    sendEvents.emit(Success(Unit))
                } else {
                    // A false result becomes a Fail with a bare Exception, the same event type a
                    // thrown error produces.
                    sendEvents.emit(Fail(Exception(), null))
                }
            } catch (e: Exception) {
                sendEvents.emit(Fail(e, null))
            }
        }
    }
}
