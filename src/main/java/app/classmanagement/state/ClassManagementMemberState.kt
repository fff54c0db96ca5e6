/*
 * Mavericks state for a class's member screen, adding class id, type, the current user's role,
 * admin teachers, an add-member request and contact picks to the shared ClassMemberState fields.
 * The secondary constructor seeds it from a ManagementClass, and extractMembers reads members from
 * a GetClassMemberResp.
 */
package app.classmanagement.state

import app.animation.toJsonSafe
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TeacherBriefInfo
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberResp
import com.zalvolia.android.ecp.clazz.model.TeacherMRemoveClassMemberResp
import com.zalvolia.android.ecp.clazz.model.User
import com.zalvolia.android.ecp.contact.api.ContactsSelectedInputItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

data class ClassManagementMemberState(
    override val allListReq: Async<GetClassMemberResp> = Uninitialized,
    override val listStatus: Int = 2,
    override val allList: List<User>? = null,
    override val needDeleteList: Set<User>? = null,
    override val searchKey: String? = null,
    override val showDelete: Boolean = false,
    override val deleteReq: Async<TeacherMRemoveClassMemberResp> = Uninitialized,
    override val silentLoading: Boolean = false,
    val classId: Long? = null, // 班级ID
    val adminTeachers: List<TeacherBriefInfo>? = null,
    val addReq: Async<TeacherMAddClassMemberResp?> = Uninitialized,
    val contactsSelectedInputItems: List<ContactsSelectedInputItem>? = null,
    val classType: Int? = null, // class类型
    val currentUserRole: Int? = null // 当前用户的身份
) : ClassMemberState<GetClassMemberResp, TeacherMRemoveClassMemberResp, User> {
    /**
     * Returns the teacher section's members when resp.isTeacher is true and the parent section's
     * otherwise, giving null if the chosen section is null even when the other has members.
     */
    override fun extractMembers(resp: GetClassMemberResp): List<User>? {
        return if (resp.isTeacher) {
            resp.teacher?.members
        } else {
            resp.parent?.members
        }
    }

    /**
     * A null req leaves classId, adminTeachers, classType and currentUserRole null, and every
     * other field keeps its default.
     */
    constructor(req: ManagementClass?) : this(
        classId = req?.iD,
        adminTeachers = req?.adminTeachers,
        classType = req?.type,
        currentUserRole = req?.currentUserRole
    ) {
        // Logs the class id and the admin teachers, serialized with toJsonSafe, each time this
        // constructor runs.
        LogDelegator.i("ClassManagementMemberState", "constructor: ${req?.iD} , ${req?.adminTeachers?.toJsonSafe()}")
    }
}
