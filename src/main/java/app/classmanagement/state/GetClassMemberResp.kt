/*
 * Holds a class-member response from either the teacher call or the parent call, with a role flag.
 */
package app.classmanagement.state

import com.zalvolia.android.ecp.clazz.model.ParentGetClassMemberResp
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberResp

data class GetClassMemberResp(
    val teacher: TeacherGetClassMemberResp?,
    val parent: ParentGetClassMemberResp?,
    val isTeacher: Boolean
)
