/*
 * Member source for one campus. Its name is the stored campus name, and each createLoader call
 * builds a new CampusMembersLoader for the campus id.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.CampusMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

class CampusMembersSource(
    val campusId: Long,
    val campusName: String,
) : MembersSource {
    override val name: String
        get() = campusName

    override fun createLoader(): MembersLoader = CampusMembersLoader(campusId)
}
