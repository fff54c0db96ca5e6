/*
 * Contract for a member list screen: the list's current load state as a StateFlow, plus a separate
 * stream of name lists.
 */
package contact.ui.state

import app.contact.model.result.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MemberListState<T : Any> {
    // 列表状态结果流
    val members: StateFlow<DataState<List<T>>>
    val nameFlow: Flow<List<String>>
}
