/*
 * Member source with a fixed display name. Each createLoader call builds a new
 * InterestClassEntryMembersLoader, which takes no scope id.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.InterestClassEntryMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

class InterestClassMembersSource(title: String) : MembersSource {
    override fun createLoader(): MembersLoader = InterestClassEntryMembersLoader()

    override val name: String
        get() = "兴趣小班"
}
