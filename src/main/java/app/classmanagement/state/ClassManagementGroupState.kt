package app.classmanagement.state

import app.common.json.toJsonSafe
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.ClassGroup
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GetClassGroupsResp
import g.a.c.b
import g.a.c.q0

data class ClassManagementGroupState(
    override val allListReq: b<GetClassGroupsResp> = q0.b,
    override val listStatus: Int = 2,
    override val allList: List<ConversationCoreInfo>? = null,
    override val needDeleteList: Set<ConversationCoreInfo>? = null,
    override val searchKey: String? = null,
    override val showDelete: Boolean = false,
    override val deleteReq: b<Boolean> = q0.b,
    override val silentLoading: Boolean = false,
    val classInfo: ManagementClass? = null
) : ClassMemberState<GetClassGroupsResp> {

    /**
     * Builds state from a ClassGroup. Only allList and classInfo are taken from it, every other
     * field keeps its default, and a null argument leaves both null.
     */
    constructor(args: ClassGroup?) : this(allList = args?.conversations, classInfo = args?.classInfo) {
        LogDelegator.INSTANCE.i("ClassManagementGroupState", "constructor: ${args?.classInfo} , ${args?.conversations?.toJsonSafe()}")
    }

    /**
     * Written by hand so that every property appears. A new property must be added here too, or it
     * will be missing from logs.
     */
    override fun toString(): String = "ClassManagementGroupState(allListReq=${this.allListReq}, listStatus=${this.listStatus}, allList=${this.allList}, needDeleteList=${this.needDeleteList}, searchKey=${this.searchKey}, showDelete=${this.showDelete}, deleteReq=${this.deleteReq}, silentLoading=${this.silentLoading}, classInfo=${this.classInfo})"

    override fun extractMembers(o: GetClassGroupsResp): List<ConversationCoreInfo> {
        return o.coreInfoList
    }
}
