/*
 * Holds the immutable state of a screen listing a class's group conversations, with Mavericks
 * Async values tracking the list load and the delete request. It fills ClassMemberState with
 * GetClassGroupsResp as the response, Boolean as the delete result and ConversationCoreInfo as
 * each item.
 */
package app.classmanagement.state

import app.animation.toJsonSafe
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.ClassGroup
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GetClassGroupsResp

data class ClassManagementGroupState(
    override val allListReq: Async<GetClassGroupsResp> = Uninitialized,
    override val listStatus: Int = 2,
    override val allList: List<ConversationCoreInfo>? = null,
    override val needDeleteList: Set<ConversationCoreInfo>? = null,
    override val searchKey: String? = null,
    override val showDelete: Boolean = false,
    override val deleteReq: Async<Boolean> = Uninitialized,
    override val silentLoading: Boolean = false,
    val classInfo: ManagementClass? = null
) : ClassMemberState<GetClassGroupsResp, Boolean, ConversationCoreInfo> {

    /**
     * Seeds the list and class info from a ClassGroup; a null argument leaves both null and every
     * other field at its default, yet the log line still runs.
     */
    constructor(args: ClassGroup?) : this(allList = args?.list, classInfo = args?.classInfo) {
        LogDelegator.i("ClassManagementGroupState", "constructor: ${args?.classInfo} , ${args?.list?.toJsonSafe()}")
    }

    override fun toString(): String = "ClassManagementGroupState(allListReq=${this.allListReq}, listStatus=${this.listStatus}, allList=${this.allList}, needDeleteList=${this.needDeleteList}, searchKey=${this.searchKey}, showDelete=${this.showDelete}, deleteReq=${this.deleteReq}, silentLoading=${this.silentLoading}, classInfo=${this.classInfo})"

    /**
     * Items come straight from coreInfoList, so a null list there passes through unchanged.
     */
    override fun extractMembers(resp: GetClassGroupsResp): List<ConversationCoreInfo>? {
        return resp.coreInfoList
    }
}
