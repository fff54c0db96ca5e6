/*
 * Member source for one school. Its name is the stored school name, and each createLoader call
 * builds a new SchoolMembersLoader for the school id.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.SchoolMembersLoader

class SchoolMembersSource(
    val schoolId: Long,
    val schoolName: String,
) : MembersSource {
    override val name: String
        get() = schoolName

    override fun createLoader(): MembersLoader = SchoolMembersLoader(schoolId)
}
