/*
 * Member source for an institution keyed by orgId. Its name is the stored institution name, and
 * createLoader passes orgId to a new InstitutionMembersLoader.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.InstitutionMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

class InstitutionMembersSource(
    val orgId: Long,
    val institutionName: String,
) : MembersSource {
    override val name: String
        get() = institutionName

    override fun createLoader(): MembersLoader = InstitutionMembersLoader(orgId)
}
