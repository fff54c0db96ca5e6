/*
 * ViewModel holding a FriendsRepository and a stream of Async results. _pendingEvents is the
 * writable side, and pendingEventsFlow is the read-only view that observers collect.
 */
package contact.ui.infocard.setting.listeners

import androidx.lifecycle.ViewModel
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import com.airbnb.mvrx.Async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FriendsViewModel(val friendsRepository: FriendsRepository) : ViewModel() {

    /**
     * Created with no replay, so an event emitted while nobody collects is not delivered to later
     * collectors.
     */
    val _pendingEvents = MutableSharedFlow<Async<Unit>>()
    val pendingEventsFlow = _pendingEvents.asSharedFlow()
}
