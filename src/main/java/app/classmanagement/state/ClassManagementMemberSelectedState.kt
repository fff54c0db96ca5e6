/*
 * Holds the immutable state of a screen for selecting and removing class members, with Mavericks
 * Async values tracking the member list load and the delete request. It fills ClassMemberState
 * with TeacherGetClassMemberResp as the response, Boolean as the delete result and User as each
 * item, and adds the class id, admin teachers and an exit flag.
 */
package app.classmanagement.state

import com.zalvolia.android.ecp.clazz.model.TeacherBriefInfo
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberResp
import com.zalvolia.android.ecp.clazz.model.User
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

data class ClassManagementMemberSelectedState(
    override val allListReq: Async<TeacherGetClassMemberResp> = Uninitialized,
    override val listStatus: Int = 2,
    override val allList: List<User>? = null,
    override val needDeleteList: Set<User>? = null,
    override val searchKey: String? = null,
    override val showDelete: Boolean = false,
    override val deleteReq: Async<Boolean> = Uninitialized,
    override val silentLoading: Boolean = false,    // 静默刷新
    val classId: Long? = null,                      // 班级id
    val adminTeachers: List<TeacherBriefInfo>? = null, // 管理员列表
    val needExit: Boolean = false                   // 是否需要退出
) : ClassMemberState<TeacherGetClassMemberResp, Boolean, User> {

    override fun toString(): String = "ClassManagementMemberSelectedState(allListReq=${this.allListReq}, listStatus=${this.listStatus}, allList=${this.allList}, needDeleteList=${this.needDeleteList}, searchKey=${this.searchKey}, showDelete=${this.showDelete}, deleteReq=${this.deleteReq}, silentLoading=${this.silentLoading}, classId=${this.classId}, adminTeachers=${this.adminTeachers}, needExit=${this.needExit})"

    /**
     * Items are read directly from the members field of the response, null included.
     */
    override fun extractMembers(o: TeacherGetClassMemberResp): List<User>? {
        return o.members
    }
}
