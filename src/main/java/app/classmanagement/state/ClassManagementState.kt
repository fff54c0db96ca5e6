package app.classmanagement.state

import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberResp
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * Every field has a default, so the state can be built with no arguments; both requests start as
 * Uninitialized.
 */
data class ClassManagementState(
    val classManagementReq: Async<ClassManagementResp> = Uninitialized,
    val isTeacher: Boolean = true,
    val lastMemberId: String? = null,
    val listStatus: Int = 2,
    val joinClasses: List<ManagementClass>? = null,
    val createdClasses: List<ManagementClass>? = null,
    val silentLoading: Boolean = false,
    val classRedDotCount: Map<Long, Int>? = null,
    val clickManagementClass: ManagementClass? = null,
    val addMemberReq: Async<TeacherMAddClassMemberResp> = Uninitialized,
) : MavericksState
