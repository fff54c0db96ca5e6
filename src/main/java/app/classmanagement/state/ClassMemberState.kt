package app.classmanagement.state

import g.a.c.b
import g.a.c.r

/**
 * A is the list response, B the delete response, K one member.
 */
interface ClassMemberState<A : Any, B : Any, K> : r {

    val allListReq: b<A>
    val listStatus: Int
    val allList: List<K>?
    val needDeleteList: Set<K>?
    val searchKey: String?
    val showDelete: Boolean
    val deleteReq: b<B>
    val silentLoading: Boolean

    // 解析
    fun extractMembers(resp: A): List<K>?
}
