/*
 * Member source for one department. Its name is the stored department name, and each createLoader
 * call builds a new DepartmentMembersLoader for the department id.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.DepartmentMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

class DepartmentMembersSource(
    val departmentId: Long,
    val departmentName: String,
) : MembersSource {
    override fun createLoader(): MembersLoader = DepartmentMembersLoader(departmentId)

    override val name: String
        get() = departmentName
}
