/*
 * Backs the group picker with cursor-based paging. The first page load starts at construction.
 * Each call to getUserGroupsResp fetches pageSize groups from the current cursor and then moves
 * the cursor to the returned nextCursor. Selected ids and the group list are exposed as
 * StateFlows, and refresh results go out as one-off events.
 */
package app.contact.picker.group

import app.contact.picker.group.loadInitialData as loadFirstPage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contact.user.api.UserGroupRepository
import app.contact.model.result.DataState
import contact.groups.GroupsLoadState
import contact.ui.state.MemberListState
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GetUserGroupsResp
import com.zalvolia.android.ecp.model.GroupRoleOption
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PickerGroupsViewModel(val repository: UserGroupRepository): ViewModel(), MemberListState<ConversationCoreInfo> {

        /**
         * Starts at 0 so that the first request reads from the beginning. Only getUserGroupsResp
         * advances it.
         */
        private var cursor: Long = 0
        private val pageSize = 20.toLong()
        internal var loadMoreJob: Job? = null

        val selectedIdsState = MutableStateFlow<List<String>>(listOf())
        override val nameFlow: Flow<List<String>> = selectedIdsState

        val groupsState = MutableStateFlow<DataState<List<ConversationCoreInfo>>>(DataState.Loading)
        override val members: StateFlow<DataState<List<ConversationCoreInfo>>> = groupsState

        /**
         * Created with no replay, so an event emitted while nothing collects refreshFlow is never
         * delivered later.
         */
        val refreshEvents = MutableSharedFlow<GroupsLoadState>()
        val refreshFlow: SharedFlow<GroupsLoadState> = refreshEvents.asSharedFlow()

        init {
            loadInitialData()
        }

        /**
         * Only the first page (20 groups) is fetched, with the path title; a failure leaves
         * groupsState at Error.
         */
        private fun loadInitialData() {
            viewModelScope.launch {
                loadFirstPage()
            }
        }

        // Loads the next page of groups and moves the cursor past it.
        internal suspend fun getUserGroupsResp(): GetUserGroupsResp {
            val resp = repository.getUserGroups(GroupRoleOption.DefaultALL, cursor, pageSize)
            // The cursor is set only after the request returns. A call that throws leaves it
            // unchanged, so a retry asks for the same page. For example, from cursor 0, a response
            // with nextCursor 20 makes the next call start at 20.
            cursor = resp.nextCursor
            return resp
        }
}
