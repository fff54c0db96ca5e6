/*
 * Shared state contract for member lists, generic over list response A, delete response B and
 * member K; extractMembers maps A to members.
 */
package app.classmanagement.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState

interface ClassMemberState<A : Any, B : Any, K> : MavericksState {

    val allListReq: Async<A>
    val listStatus: Int
    val allList: List<K>?
    val needDeleteList: Set<K>?
    val searchKey: String?
    val showDelete: Boolean
    val deleteReq: Async<B>
    val silentLoading: Boolean

    // 解析
    fun extractMembers(resp: A): List<K>?
}
