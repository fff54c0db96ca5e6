/*
 * Member source for one grade. Its name is the stored grade name, and each createLoader call
 * builds a new GradeMembersLoader for the grade id.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.GradeMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

class GradeMembersSource(
    val gradeId: Long,
    val gradeName: String,
) : MembersSource {
    override val name: String
        get() = gradeName

    override fun createLoader(): MembersLoader = GradeMembersLoader(gradeId)
}
