/*
 * Holds the state of one user info card and starts loading it as soon as the view model is built.
 * Each MutableStateFlow is paired with a read-only view from asStateFlow for observers, while
 * writers use the mutable fields. The load runs in viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package app.contact.infocard

import com.zalvolia.android.ecp.contact.impl.ui.infocard.loadUserCardBlock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.model.result.DataState
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import com.zalvolia.android.ecp.model.GetUserCardResp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InfoCardViewModel(savedStateHandle: SavedStateHandle, val friendsRepository: FriendsRepository):
    ViewModel() {
    /**
     * Null when the saved state has no "userId" entry.
     */
    val userId = savedStateHandle.get<Long>("userId")

    val userCardState = MutableStateFlow<GetUserCardResp?>(null)
    val userCardFlow = userCardState.asStateFlow()

    val itemsState = MutableStateFlow<List<Any>>(emptyList())
    val itemsFlow = itemsState.asStateFlow()

    /**
     * Both status flows start as DataState.Loading, so observers see Loading until something sets
     * another value.
     */
    val pendingState = MutableStateFlow<DataState<Boolean>>(DataState.Loading)
    val pendingFlow: StateFlow<DataState<Boolean>> = pendingState.asStateFlow()

    val loadingState = MutableStateFlow<DataState<Boolean>>(DataState.Loading)
    val loadingFlow: StateFlow<DataState<Boolean>> = loadingState.asStateFlow()

    init {
        // The card load is launched only when the proxy does not report isSupported.
        if (!PatchProxy.proxy(arrayOf<Any>(), this, null, false, 6902).isSupported) {
            // Uncaught failures go to InfoCardExceptionHandler, so a failed load only logs and
            // leaves userCardState null; the card block fills the rows and the friend states.
            viewModelScope.launch(InfoCardExceptionHandler(CoroutineExceptionHandler)) {
                loadUserCardBlock()
            }
        }
    }

}
