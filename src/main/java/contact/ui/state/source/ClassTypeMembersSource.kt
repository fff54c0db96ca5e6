/*
 * Member source for a class type within a grade. The name is computed on each read by mapping the
 * numeric classType to a ClassTypeFieldScope and asking IClassManagementApi for its description.
 * The loader receives both the grade id and the class type.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.ui.member.data.ClassTypeMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.model.ClassTypeFieldScope

class ClassTypeMembersSource(
    val gradeId: Long,
    val classType: Int,
) : MembersSource {
    override fun createLoader(): MembersLoader = ClassTypeMembersLoader(gradeId, classType)

    override val name: String
        get() = IClassManagementApi.userTypeFieldInClassDesc(ClassTypeFieldScope.findByValue(classType))
}
