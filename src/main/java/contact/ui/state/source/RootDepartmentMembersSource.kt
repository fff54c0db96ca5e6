/*
 * Member source for a root department. It shows the stored department name and builds a
 * RootDepartmentMembersLoader, rather than the plain department loader, for the id.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.RootDepartmentMembersLoader

class RootDepartmentMembersSource(
    val departmentId: Long,
    val departmentName: String,
) : MembersSource {
    override fun createLoader(): MembersLoader = RootDepartmentMembersLoader(departmentId)

    override val name: String
        get() = departmentName
}
